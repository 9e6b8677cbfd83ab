package unnamed

import kotlin.comparisons.compareValues

/**
 * Comparator, der zwei Werte über die Ergebnisse des Selectors vergleicht; `null` wird
 * dabei von [compareValues] vor allen anderen Werten einsortiert.
 */
class SelectorComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: T, b: T): Int {
        // Unchecked cast. Selector results must be comparable with each other, otherwise compare
        // throws ClassCastException.
        val va = selector(a) as Comparable<Any?>?
        val vb = selector(b) as Comparable<Any?>?
        return compareValues(va, vb)
    }
}
