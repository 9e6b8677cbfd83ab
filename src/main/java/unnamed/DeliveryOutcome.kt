package unnamed

/**
 * The result of a delivery attempt.
 */
sealed class DeliveryOutcome {
    /**
     * Any Delivered maps to COLLECTED, even with nothing delivered or items remaining.
     */
    class Delivered(val delivered: List<ItemAmount>, val remaining: List<ItemAmount>, val onRoute: Int = 0) : DeliveryOutcome()
    class Rejected(val cause: MarketRejection) : DeliveryOutcome()

    /** The outcome this attempt maps to. */
    val outcome: TradeLimits.CollectStatus get() = when (this) {
        is Delivered -> TradeLimits.CollectStatus.COLLECTED
        is Rejected -> TradeLimits.CollectStatus.REJECTED
    }
}
