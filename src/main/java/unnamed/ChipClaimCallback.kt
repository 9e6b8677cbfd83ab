package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipCollectResult
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID
import java.util.concurrent.CompletableFuture

/**
 * Callback for a chip collection request: hands the result and error, together with the
 * captured future, entry and id, to a [CollectChipClaimsTask] run through the backend's hop.
 */
internal class ChipClaimCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<ClaimResult>,
    private val entry: ClaimState,
    private val uuid: UUID
) : (OperationResult<MarketChipCollectResult>?, Throwable?) -> Unit {

    override fun invoke(result: OperationResult<MarketChipCollectResult>?, ex: Throwable?) {
        // Nothing is handled here. The result and error, either of which may be null, are passed
        // on unchanged to a task that runs via backend.hop.
        backend.hop(CollectChipClaimsTask(backend, result, ex, future, entry, uuid))
    }
}
