package unnamed

import java.util.Comparator

// Orders listings by ascending price.
class ListingPriceComparator<T> : Comparator<PricedListing> {
    override fun compare(o1: PricedListing, o2: PricedListing): Int = compareValues(o1.price, o2.price)
}
