package unnamed

class EntryComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
    // Ties of the wrapped comparator are broken by the bucket's sample level.
    override fun compare(o1: T, o2: T): Int {
        // Elements must be Bucket instances; any other type fails the cast once the wrapped
        // comparator ties.
        val previous = comparator.compare(o1, o2)
        return if (previous != 0) previous else compareValues((o1 as Bucket).sample().level(), (o2 as Bucket).sample().level())
    }

}
