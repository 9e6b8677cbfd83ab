package unnamed

internal object BorealIseXPAnSionClosure : () -> Unit {

	override fun invoke() {
		ChipTradingClient.resetState()
	}
}
