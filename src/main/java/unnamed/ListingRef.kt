/*
 * Wraps a single long listing id, with no other state.
 */
package unnamed

class ListingRef(
    val listingId: Long,
)
