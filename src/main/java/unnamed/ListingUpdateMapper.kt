package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

/** Maps an item key to an update carrying the record's id and remaining amount. */
private class ListingUpdateMapper(
    private val record: MarketListingRecord,
) : (ItemKey) -> ListingChange {
    override fun invoke(key: ItemKey): ListingChange = ListingChange.Updated(key, record.id, record.remaining)
}
