/*
 * Predicate that is true for chip listings whose id equals the stored value.
 */
package unnamed

internal class ChipListingIdMatcher(
	private val value: Long
) : (ChipListing) -> Boolean {

	override fun invoke(it: ChipListing): Boolean {
		return it.chipListingId == value
	}
}
