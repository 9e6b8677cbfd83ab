package unnamed

internal object ChipListingPriceSelector : (ChipListing) -> Long {

	override fun invoke(n: ChipListing) = n.price
}
