/*
 * Holds one listing row; toListingQuota passes createdAt before expiresAt, the reverse of this
 * constructor's order.
 */
package unnamed

class ListingRow(
    val listingId: Long,
    val start: ItemKey2,
    val price: Long,
    val end: ItemKey2,
    val quantity: Long,
    val expiresAt: Long,
    val createdAt: Long
) {
    fun toListingQuota(): ListingQuota {
        return ListingQuota(
            listingId,
            start,
            price,
            end,
            quantity,
            createdAt,
            expiresAt
        )
    }
}
