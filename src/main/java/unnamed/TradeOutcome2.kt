package unnamed

sealed class TradeOutcome2 {
    class Completed(
        val listingId: Long,
        val returned: Long,
        val deliveredNow: Long,
        val claimed: Long,
    ) : TradeOutcome2()

    class Rejected(
        val reason: RejectReason,
    ) : TradeOutcome2()

    fun toOutcome(): TradeLimits.Outcome =
        when (this) {
            is Completed -> {
                TradeLimits.Outcome.CANCELLED
            }

            is Rejected -> {
                TradeLimits.Outcome.REJECTED
            }
        }
}
