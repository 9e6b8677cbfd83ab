/*
 * Works as the completion function for a create-listing call, which takes a nullable result and a
 * nullable error.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketCreateResult
import java.util.UUID
import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class ListingCreateCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<ListingOutcome>,
    private val uuid: UUID,
    private val escrow: Escrow
) : (OperationResult<MarketCreateResult>?, Throwable?) -> Unit {

    override fun invoke(result: OperationResult<MarketCreateResult>?, e: Throwable?) {
        // Result and error go through as given. CreateListingTask gets the same future as
        // hopAnswering, so both work on one outcome.
        backend.hopAnswering(
            future,
            "createListing",
            DefaultFeedbackSupplier,
            CreateListingTask(uuid, escrow, backend, result, e, future)
        )
    }
}
