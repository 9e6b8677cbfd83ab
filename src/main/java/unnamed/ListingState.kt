package unnamed

/**
 * State of a chip listing: not listed, listed (with the listing id and the commission paid), or
 * tied to an [ListingRow].
 */
sealed class ListingState {
    /**
     * Unlisted is one shared instance, so it can be compared by identity.
     */
    object Unlisted : ListingState()
    class Listed(val chipListingId: Long, val commissionPaid: Long) : ListingState()
    class Ordered(val order: ListingRow) : ListingState()
}
