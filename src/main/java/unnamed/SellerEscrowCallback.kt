/*
 * Takes the outcome of an operation that yields a UUID and hands it to
 * MarketOutgoingBridge.onServerThread as a SellerSettlement, along with the seller id, escrow and
 * future.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import java.util.UUID
import java.util.concurrent.CompletableFuture

private class SellerEscrowCallback(
    private val sellerId: UUID,
    private val escrow: Escrow,
    private val future: CompletableFuture<UUID>,
) : (OperationResult<UUID>?, Throwable?) -> Unit {

    override fun invoke(result: OperationResult<UUID>?, e: Throwable?) {
        MarketOutgoingBridge.onServerThread(SellerSettlement(e, sellerId, escrow, result, future))
    }

}
