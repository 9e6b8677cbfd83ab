package unnamed

object UnavailableResultSupplier : () -> MarketResult {
    override operator fun invoke(): MarketResult = MarketResult.Failure(MarketStatus.MARKET_UNAVAILABLE)
}
