package unnamed

/**
 * A profession paired with an order state and a price.
 */
class Trade(
    val profession: Profession,
    val state: Orders.OrderState,

    val price: Long
)
