package unnamed

/** The answer to a chip listing cancel the server can no longer carry out. */
internal object CancelChipListingFallback : () -> ChipCancelOutcome {
    override fun invoke(): ChipCancelOutcome = ChipCancelOutcome.Failed(MarketRejection.MARKET_UNAVAILABLE)
}
