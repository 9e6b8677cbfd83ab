/*
 * Orders by the wrapped comparator and breaks ties by ascending ListingQuota sortKey.
 */
package unnamed

class ChainedComparator<T>(private val delegate: Comparator<T>) : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        val compared = delegate.compare(left, right)
        return if (compared != 0) compared else compareValues((left as ListingQuota).sortKey, (right as ListingQuota).sortKey)
    }
}
