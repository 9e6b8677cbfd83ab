package unnamed

class ChipListing(
    val chipListingId: Long,
    val stackNbt: ByteArray
)
