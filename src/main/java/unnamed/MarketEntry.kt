/*
 * Holds a listed chip item together with its order state and quantity.
 */
package unnamed

class MarketEntry internal constructor(
    val item: ChipListing,
    val state: TradeLimits.OrderState,
    val quantity: Long,
)
