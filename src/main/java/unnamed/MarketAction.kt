/*
 * Result of a market action: none, a priced purchase, or a rejection.
 */
package unnamed

sealed class MarketAction {

    object None : MarketAction()

    class Purchased(val chipListingId: Long, val pricePaid: Long) : MarketAction()

    class Failed(val reason: MarketRejection) : MarketAction()
}
