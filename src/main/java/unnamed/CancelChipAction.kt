/*
 * Turns the backend's cancel result or error into a ChipCancelOutcome, completes the waiting
 * future, then may notify the seller.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipCancelResult

import java.util.UUID
import java.util.concurrent.CompletableFuture

import su.selleria.borealisexpansion.market.mega.MegaChipMappers
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

class CancelChipAction(
    private val backend: MegaMarketBackend,
    private val result: OperationResult<MarketChipCancelResult>?,
    private val error: Throwable?,
    private val future: CompletableFuture<ChipCancelOutcome>,
    private val uuid: UUID,
) : () -> Unit {
    override fun invoke() {
        val value = backend.valueOf(result, error, "cancelChipListing")
        // A null value from valueOf completes the future as a generic rejection and skips the
        // seller notification.
        if (value == null) {
            future.complete(ChipCancelOutcome.Failed(MarketRejection.GENERIC))
            return
        }
        val wire = MegaChipMappers.cancelResult(value)
        // The future is completed before notifySeller runs, so waiters get the outcome even if the
        // notification throws.
        future.complete(wire)
        // Only a successful cancellation notifies the seller.
        if (wire is ChipCancelOutcome.Cancelled) {
            backend.notifySeller(uuid)
        }
    }
}
