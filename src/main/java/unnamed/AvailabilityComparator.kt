/*
 * Orders market snapshots so available ones sort first; two available or two unavailable snapshots
 * compare equal.
 */
package unnamed

class AvailabilityComparator<T> : Comparator<MarketSnapshot> {
    override fun compare(a: MarketSnapshot, b: MarketSnapshot): Int {
        val rankA = if (a.isAvailable()) 0 else 1
        val rankB = if (b.isAvailable()) 0 else 1
        return compareValues(rankA, rankB)
    }
}
