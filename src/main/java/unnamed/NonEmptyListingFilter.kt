package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

internal class NonEmptyListingFilter(
    private val map: LinkedHashMap<Pair<ItemKey, ItemKey>, List<MarketListingRecord>>,
) : (Pair<ItemKey, ItemKey>) -> List<MarketListingRecord>? {
    override fun invoke(t: Pair<ItemKey, ItemKey>): List<MarketListingRecord>? {
        val l = map.get(t)
        return l.takeIf { it != null && it.isNotEmpty() }
    }
}
