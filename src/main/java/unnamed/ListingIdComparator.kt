/*
 * Orders market listing records by ascending id, comparing them with compareValues.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

class ListingIdComparator<T> : Comparator<MarketListingRecord> {
    override fun compare(o1: MarketListingRecord, o2: MarketListingRecord): Int =
        compareValues(o1.id, o2.id)
}
