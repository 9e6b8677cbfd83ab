package su.selleria.borealisexpansion.market.inworld

/** State of a money intent; the ordinal is its byte id. */
enum class IntentState {
    PENDING,
    COMPLETED,
    CANCELLED,
    AMBIGUOUS;

    companion object {
        @JvmField
        val BY_ID: List<IntentState> = entries.toList()
    }
}
