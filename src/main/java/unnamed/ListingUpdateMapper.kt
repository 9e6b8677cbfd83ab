package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

/** Maps an item key to an update carrying the record's id and remaining amount. */
internal class ListingUpdateMapper(
    private val record: MarketListingRecord,
) : (ItemKey2) -> ListingChange {
    /**
     * The record's id and remaining amount are read on each call, not captured at construction.
     */
    override fun invoke(key: ItemKey2): ListingChange = ListingChange.Updated(key, record.id, record.remaining)
}
