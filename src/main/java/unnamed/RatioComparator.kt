/*
 * Orders market listings by the want-to-give ratio from Ratios, highest first, because right is
 * compared against left.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

class RatioComparator<T> : Comparator<MarketListingRecord> {
    override fun compare(
        left: MarketListingRecord,
        right: MarketListingRecord
    ): Int = compareValues(
        Ratios.ratio(right.wantCount, right.giveCount),
        Ratios.ratio(left.wantCount, left.giveCount)
    )
}
