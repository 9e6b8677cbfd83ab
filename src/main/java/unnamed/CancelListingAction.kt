/*
 * Serves as a callback that turns a raw cancel-listing result or error into a
 * ListingCancelOutcome. backend.valueOf unpacks the pair under the label "cancelListing", and
 * MegaOutcomes maps the unpacked value. The future is completed before the seller is notified.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketCancelResult
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import su.selleria.borealisexpansion.market.mega.MegaOutcomes
import java.util.UUID
import java.util.concurrent.CompletableFuture

/** Completes [future] with the mapped cancel result and notifies the seller when a listing was cancelled. */
internal class CancelListingAction(
    private val backend: MegaMarketBackend,
    private val result: OperationResult<MarketCancelResult>?,
    private val error: Throwable?,
    private val future: CompletableFuture<ListingCancelOutcome>,
    private val uuid: UUID
) : () -> Unit {
    override fun invoke() {
        val dto = backend.valueOf(result, error, "cancelListing")
        // Without a usable value the caller gets a generic rejection, and no notification is sent.
        if (dto == null) {
            future.complete(ListingCancelOutcome.Rejected(MarketRejection.GENERIC))
            return
        }
        val mapped = MegaOutcomes.cancelResult(dto)
        future.complete(mapped)
        if (mapped is ListingCancelOutcome.Completed) backend.notifySeller(uuid)
    }
}
