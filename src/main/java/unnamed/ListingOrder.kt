package unnamed

/** Puts the open listings (only masked flags set) before the others. */
class ListingOrder<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(!(a as Listing).isMasked, !(b as Listing).isMasked)
}
