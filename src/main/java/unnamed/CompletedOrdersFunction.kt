/*
 * Exposes MegaMappers.completedOrders as a serializable one-argument function that maps a list of
 * completed orders to info records.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketCompletedOrder
import su.selleria.borealisexpansion.market.mega.MegaMappers

private class CompletedOrdersFunction(private val receiver: MegaMappers) : Function1<List<MarketCompletedOrder>, List<CompletedOrderInfo>>, java.io.Serializable {

    override fun invoke(p1: List<MarketCompletedOrder>): List<CompletedOrderInfo> = receiver.completedOrders(p1)
}
