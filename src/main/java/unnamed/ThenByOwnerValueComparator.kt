/*
 * Orders by the base comparator and, only on a tie, by each element's owner value, with elements
 * cast to AffixEntry.
 */
package unnamed

import kotlin.comparisons.compareValues

class ThenByOwnerValueComparator<T>(private val baseComparator: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val baseCompare = baseComparator.compare(o1, o2)
        return if (baseCompare != 0) baseCompare else compareValues(
            (o1 as AffixEntry).owner.value,
            (o2 as AffixEntry).owner.value
        )
    }
}
