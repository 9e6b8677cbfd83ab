package unnamed

/**
 * A delivery status: either the delivered and remaining counts, or a single item.
 */
sealed class DeliveryStatus {
    /**
     * Being sealed, a when over Counts and Item needs no else branch.
     */
    class Counts(val delivered: Int, val remaining: Int) : DeliveryStatus()
    class Item(val item: MarketRejection) : DeliveryStatus()
}
