package unnamed

// Outcome carrying the generic reason.
internal val genericOutcome: () -> ListingCancelOutcome = { ListingCancelOutcome.Rejected(MarketRejection.GENERIC) }
