/*
 * Comparator that sorts map entries by Long value, largest first, because compareValues receives
 * o2 before o1.
 */
package unnamed

import kotlin.comparisons.compareValues

class ValueComparator<T> : java.util.Comparator<Map.Entry<*, Long>> {
    override fun compare(
        o1: Map.Entry<*, Long>,
        o2: Map.Entry<*, Long>
    ): Int {
        return compareValues(o2.value, o1.value)
    }
}
