package su.selleria.borealisexpansion.market.mega

/** Why items leave the server in escrow; the ordinal is the byte id. */
enum class OutgoingPurpose {
    LISTING,
    ORDER,
    CHIP_LISTING;

    companion object {
        @JvmField
        val BY_ID: List<OutgoingPurpose> = entries.toList()
    }
}
