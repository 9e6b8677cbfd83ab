/*
 * Receives a place-order outcome as a nullable result plus a nullable failure and forwards both
 * unchanged into one backend.hopAnswering call; it holds no state beyond its six constructor
 * values.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketOrderResult
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID
import java.util.concurrent.CompletableFuture

/**
 * Answers an in-flight place through [MegaMarketBackend.hopAnswering], handing the result or
 * failure to an [OrderPlacedAction].
 */
private class PlaceOrderCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<OrderOutcome>,
    private val onDone: () -> OrderOutcome.Rejection,
    private val playerId: UUID,
    private val escrow: Escrow,
    private val orderId: UUID,
) : (OperationResult<MarketOrderResult>?, Throwable?) -> Unit {
    /**
     * Neither result nor failure is checked here; both go into the OrderPlacedAction with the
     * player, escrow, future and orderId.
     */
    override fun invoke(result: OperationResult<MarketOrderResult>?, failure: Throwable?) { backend.hopAnswering(future, "placeOrder", onDone, stillThere = OrderPlacedAction(playerId, escrow, backend, result, failure, future, orderId)) }
}
