package unnamed

internal object BorealIseXPAnSionClosure : () -> Unit {

	override fun invoke() {
		ChipListingCache.resetInstance()
	}
}
