/*
 * Orders items whose key is in the favourite set before all others. Two items on the same side
 * compare equal, so a stable sort keeps their order.
 */
package unnamed

class PredicateComparator<T>(
    private val predicate: FavouriteTraderSet,
    private val keyOf: (T) -> String
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val k1 = if (predicate.contains(keyOf(o1))) 0 else 1
        val k2 = if (predicate.contains(keyOf(o2))) 0 else 1
        return compareValues(k1, k2)
    }
}
