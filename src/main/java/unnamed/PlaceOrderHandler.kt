/*
 * Receives the completion of "placeOrder", which is an order id or an error, and forwards it to
 * the backend's hopAnswering with the transaction future. It also passes a PlaceOrderAction that
 * carries the order, escrow, player id and action.
 */
package unnamed

import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID
import java.util.concurrent.CompletableFuture

/**
 * Completion callback of "placeOrder": hands the returned id over to [PlaceOrderAction].
 */
internal class PlaceOrderHandler(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<Transaction>,
    private val action: () -> Transaction.Rejection,
    private val playerId: UUID,
    private val order: Order,
    private val escrow: Escrow,
) : (UUID?, Throwable?) -> Unit {

    /**
     * The same action is passed twice, once directly to hopAnswering and once inside
     * PlaceOrderAction. Neither resultId nor error is checked here.
     */
    override fun invoke(resultId: UUID?, error: Throwable?) {
        backend.hopAnswering(future, "placeOrder", action, PlaceOrderAction(resultId, future, playerId, backend, order, action, escrow))
    }
}
