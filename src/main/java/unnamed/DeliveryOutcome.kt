package unnamed

/**
 * The result of a delivery attempt.
 */
sealed class DeliveryOutcome {
    class Delivered(val delivered: List<ItemEntry>, val remaining: List<ItemEntry>, val onRoute: Int = 0) : DeliveryOutcome()
    class Rejected(val cause: RejectReason) : DeliveryOutcome()

    /** The outcome this attempt maps to. */
    val outcome: TradeLimits.Outcome get() = when (this) {
        is Delivered -> TradeLimits.Outcome.COLLECTED
        is Rejected -> TradeLimits.Outcome.REJECTED
    }
}
