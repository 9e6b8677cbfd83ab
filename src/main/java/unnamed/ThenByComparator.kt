package unnamed

import kotlin.comparisons.compareValues

/** Orders by [primary], breaking ties by the first entry's key. */
class ThenByComparator<T>(private val primary: Comparator<T>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val primaryCompare = primary.compare(o1, o2)
        // The tie-break casts both items, so every T must be a RankedItem.
        return if (primaryCompare != 0) primaryCompare
        else compareValues((o1 as RankedItem).firstEntry().entries, (o2 as RankedItem).firstEntry().entries)
    }
}
