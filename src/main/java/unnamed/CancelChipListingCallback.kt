/*
 * Receives the outcome of a chip-listing cancel call and passes it to backend.hopAnswering with
 * the future, the "cancelChipListing" label, a fallback and a CancelChipAction.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipCancelResult
import java.util.UUID
import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

class CancelChipListingCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<ChipCancelOutcome>,
    private val playerId: UUID
) : (OperationResult<MarketChipCancelResult>?, Throwable?) -> Unit {
    /**
     * Either argument may be null. Both are forwarded unchecked into CancelChipAction, together
     * with the future and player id.
     */
    override operator fun invoke(result: OperationResult<MarketChipCancelResult>?, e: Throwable?) {
        backend.hopAnswering(
            future, "cancelChipListing",
            CancelChipListingFallback,
            CancelChipAction(backend, result, e, future, playerId)
        )
    }
}
