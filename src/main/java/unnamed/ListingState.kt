package unnamed

/**
 * State of a chip listing: not listed, listed (with the listing id and the commission paid), or
 * tied to an [Order].
 */
sealed class ListingState {
    object Unlisted : ListingState()
    class Listed(val chipListingId: Long, val commissionPaid: Long) : ListingState()
    class Ordered(val order: Order) : ListingState()
}
