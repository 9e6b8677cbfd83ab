package unnamed

class ListingRow(
    val listingId: Long,
    val start: Cursor,
    val price: Long,
    val end: Cursor,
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
