package unnamed

class MarketEntry internal constructor(
    val item: MarketListing,
    val state: MarketOrder.OrderState,
    val quantity: Long,
)
