package unnamed

/** The answer to a listing cancel the server can no longer carry out. */
internal object CancelListingFallback : () -> ListingCancelOutcome {
    override fun invoke(): ListingCancelOutcome = ListingCancelOutcome.Rejected(MarketRejection.MARKET_UNAVAILABLE)
}
