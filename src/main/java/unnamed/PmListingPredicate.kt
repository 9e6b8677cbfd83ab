package unnamed

internal object PmListingPredicate : (ChipListing) -> Boolean {

	override fun invoke(n: ChipListing) = n.pm
}
