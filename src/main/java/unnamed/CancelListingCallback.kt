/*
 * Adapts a (result, error) callback for a listing cancel into backend.hopAnswering. It passes the
 * operation name, a fallback, and an action carrying the raw result, error, future and listing id.
 * This class never completes the future itself.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketCancelResult

import java.util.UUID
import java.util.concurrent.CompletableFuture

import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

private class CancelListingCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<ListingCancelOutcome>,
    private val listingId: UUID,
) : (OperationResult<MarketCancelResult>?, Throwable?) -> Unit {

    override fun invoke(result: OperationResult<MarketCancelResult>?, error: Throwable?) {
        backend.hopAnswering(future, "cancelListing", CancelListingFallback,
            CancelListingAction(backend, result, error, future, listingId))
    }
}
