/*
 * Maps each item key to a ListingHandle.ById that pairs the key with the captured listing's id;
 * invoke only delegates to toEntry.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

internal class ListingMapper(private val listing: MarketListingRecord) : (ItemKey2) -> ListingHandle {
    override fun invoke(key: ItemKey2): ListingHandle =
        toEntry(key)

    fun toEntry(key: ItemKey2): ListingHandle =
        ListingHandle.ById(key, listing.id)

}
