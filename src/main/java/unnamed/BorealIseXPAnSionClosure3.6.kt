package unnamed

internal object BorealIseXPAnSionClosure3 : (ChipListing) -> Boolean {

	override fun invoke(n: ChipListing) = n.pm
}
