package unnamed

/**
 * Swapping the arguments to compareValues reverses natural order. Equal keys compare as zero.
 */
class SortKeyComparator<T> : Comparator<ScaleRange> {

    // Orders by sort key, highest first.
    override fun compare(o: ScaleRange, p1: ScaleRange) = compareValues(
        p1.sortKey(), o.sortKey()
    )
}
