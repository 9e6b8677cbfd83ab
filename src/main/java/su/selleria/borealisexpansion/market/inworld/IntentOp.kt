package su.selleria.borealisexpansion.market.inworld

/** What a money intent pays for; the ordinal is its byte id. */
enum class IntentOp {
    COMMISSION,
    CHIP_PM_FEE,
    CHIP_PURCHASE;

    companion object {
        @JvmField
        val BY_ID: List<IntentOp> = entries.toList()
    }
}
