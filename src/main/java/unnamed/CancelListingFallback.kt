package unnamed

/** The answer to a listing cancel the server can no longer carry out. */
internal object CancelListingFallback : () -> TradeOutcome2 {
    override fun invoke(): TradeOutcome2 = TradeOutcome2.Rejected(MarketRejection.MARKET_UNAVAILABLE)
}
