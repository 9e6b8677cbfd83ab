/*
 * Orders values by the key the selector extracts, using compareValues, so null keys sort before
 * any non-null key.
 */
package unnamed

import kotlin.comparisons.compareValues

class KeySelectorComparator<T>(private val selector: (T) -> Comparable<*>?): Comparator<T> {

    override fun compare(
        o1: T,
        o2: T
    ): Int {
        return compareValues(selector(o1), selector(o2))
    }

}
