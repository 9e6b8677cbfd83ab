/*
 * Builds a listing handle that pairs the given item key with the captured record's view, calling
 * toView on each invocation.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

internal class ToListingWithView(private val record: MarketListingRecord) :
    (ItemKey2) -> ListingHandle {
    override fun invoke(key: ItemKey2): ListingHandle = ListingHandle.WithView(key, record.toView())
}
