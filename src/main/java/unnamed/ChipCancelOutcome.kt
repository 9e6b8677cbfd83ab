package unnamed

/** How a chip listing cancel ended: cancelled (the chip goes back to its owner), or refused. */
sealed class ChipCancelOutcome {
    class Cancelled(val chipListingId: Long, val stackNbt: ByteArray) : ChipCancelOutcome()

    class Failed(val reason: MarketRejection) : ChipCancelOutcome()
}
