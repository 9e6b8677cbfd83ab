package unnamed

internal object BorealIseXPAnSionClosure5 : (ChipListing) -> Long {

	override fun invoke(n: ChipListing) = n.price
}
