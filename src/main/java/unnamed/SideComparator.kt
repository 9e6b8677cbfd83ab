package unnamed

/** Puts the listings that trade for an amount on [side] before the others. */
class SideComparator(private val side: Side) : Comparator<Listing> {
    override fun compare(a: Listing, b: Listing): Int = compareValues(!a.hasAmountFor(side), !b.hasAmountFor(side))
}
