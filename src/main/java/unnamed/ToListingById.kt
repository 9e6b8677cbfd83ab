/*
 * Builds a by-id listing handle that pairs any given item key with the captured record's id.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

internal class ToListingById(private val record: MarketListingRecord) :
    (ItemKey2) -> ListingHandle {
    override fun invoke(key: ItemKey2): ListingHandle = ListingHandle.ById(key, record.id)
}
