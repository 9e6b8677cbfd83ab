package unnamed

internal object BorealIseXPAnSionClosure2 : () -> Unit {

	override fun invoke() {
		ChipTradingClient.resetState()
	}
}
