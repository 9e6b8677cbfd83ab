package unnamed

class ChipComparator : Comparator<ChipListing> {
    override fun compare(o1: ChipListing, o2: ChipListing): Int = compareValues(o1.price, o2.price)
}
