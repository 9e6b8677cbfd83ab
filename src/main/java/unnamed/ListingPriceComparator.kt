package unnamed

import java.util.Comparator

// Orders listings by ascending price.
class ListingPriceComparator<T> : Comparator<ChipListing> {
    /**
     * Equal prices compare as 0, so a stable sort keeps such listings in their prior order.
     */
    override fun compare(o1: ChipListing, o2: ChipListing): Int = compareValues(o1.price, o2.price)
}
