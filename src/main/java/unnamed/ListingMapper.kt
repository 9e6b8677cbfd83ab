package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

internal class ListingMapper(private val listing: MarketListingRecord) : (ItemKey) -> ListingEntry {
    override fun invoke(key: ItemKey): ListingEntry =
        toEntry(key)

    fun toEntry(key: ItemKey): ListingEntry =
        ListingEntry.Entry(key, listing.id)

}
