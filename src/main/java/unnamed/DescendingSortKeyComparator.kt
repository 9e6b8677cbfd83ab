/*
 * Orders entries by KeyedEntry sortKey, highest first, by swapping arguments.
 */
package unnamed

class DescendingSortKeyComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int = compareValues(
        (right as KeyedEntry).sortKey,
        (left as KeyedEntry).sortKey
    )
}
