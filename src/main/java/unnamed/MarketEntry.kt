package unnamed

class MarketEntry internal constructor(
    val item: MarketListing,
    val state: TradeLimits.OrderState,
    val quantity: Long,
)
