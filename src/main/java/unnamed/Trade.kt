package unnamed

/**
 * A profession paired with an order state and a price.
 */
class Trade(
    val profession: Profession,
    val state: TradeLimits.OrderState,

    val price: Long
)
