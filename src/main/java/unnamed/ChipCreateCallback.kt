/*
 * Receives the outcome of creating a chip listing and hands it to the backend's hopAnswering. It
 * passes along a ChipCreateTask that carries the player id, escrow, result or error and the future
 * to complete.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipCreateResult
import java.util.UUID
import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

private class ChipCreateCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<MarketAnswer>,
    private val uuid: UUID,
    private val escrow: Escrow,
) : (OperationResult<MarketChipCreateResult>?, Throwable?) -> Unit {

    /**
     * Either argument may be null, and both are passed on unchanged for ChipCreateTask to
     * interpret.
     */
    override fun invoke(result: OperationResult<MarketChipCreateResult>?, error: Throwable?) {
        backend.hopAnswering(
            future, "createChipListing", MoneyGatewayProvider::gateway,
            ChipCreateTask(uuid, escrow, backend, result, error, future),
        )
    }
}
