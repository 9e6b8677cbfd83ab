package unnamed

// Outcome carrying the generic reason.
internal val genericOutcome: () -> TradeOutcome2 = { TradeOutcome2.Rejected(MarketRejection.GENERIC) }
