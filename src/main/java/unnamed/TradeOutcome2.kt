package unnamed

sealed class TradeOutcome2 {
    class Completed(
        val listingId: Long,
        val returned: Long,
        val deliveredNow: Long,
        val claimed: Long,
    ) : TradeOutcome2()

    class Rejected(
        val reason: MarketRejection,
    ) : TradeOutcome2()

    fun toOutcome(): TradeLimits.CancelStatus =
        when (this) {
            is Completed -> {
                TradeLimits.CancelStatus.CANCELLED
            }

            is Rejected -> {
                TradeLimits.CancelStatus.REJECTED
            }
        }
}
