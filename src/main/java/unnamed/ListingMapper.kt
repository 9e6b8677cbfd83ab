package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

internal class ListingMapper(private val listing: MarketListingRecord) : (ItemKey2) -> ListingEntry {
    override fun invoke(key: ItemKey2): ListingEntry =
        toEntry(key)

    fun toEntry(key: ItemKey2): ListingEntry =
        ListingEntry.Entry(key, listing.id)

}
