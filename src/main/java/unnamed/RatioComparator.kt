package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

class RatioComparator<T> : Comparator<MarketListingRecord> {
    override fun compare(
        left: MarketListingRecord,
        right: MarketListingRecord
    ): Int = compareValues(
        RatioMath.ratio(right.wantCount, right.giveCount),
        RatioMath.ratio(left.wantCount, left.giveCount)
    )
}
