package unnamed

import java.math.BigDecimal

/** One of the player's own bulk listings with its state. */
class OwnListing(
    val order: ListingQuota,
    val status: TradeLimits.OrderState,
) {
    val ratio: BigDecimal get() = order.ratio()
}
