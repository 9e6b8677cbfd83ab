/*
 * Function object that looks up a pair of item keys in the listing map and returns its records, or
 * null both for a missing key and for an empty list.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

internal class NonEmptyListingFilter(
    private val map: LinkedHashMap<Pair<ItemKey2, ItemKey2>, List<MarketListingRecord>>,
) : (Pair<ItemKey2, ItemKey2>) -> List<MarketListingRecord>? {
    override fun invoke(t: Pair<ItemKey2, ItemKey2>): List<MarketListingRecord>? {
        val l = map.get(t)
        return l.takeIf { it != null && it.isNotEmpty() }
    }
}
