/*
 * Connects the completion of the "createChipListing(pm)" request to the backend. The result and
 * the error arrive together and go through hopAnswering, along with the future, the operation
 * label, SearchOutcomeSupplier and the player id.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipCreateResult
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID
import java.util.concurrent.CompletableFuture

/** Completion callback of "createChipListing(pm)": hands the result over to [CreateChipListingAction]. */
internal class CreateChipListingCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<ChipCreateOutcome>,
    private val playerId: UUID,
) : (OperationResult<MarketChipCreateResult>?, Throwable?) -> Unit {

    /**
     * Either argument may be null. invoke checks neither and hands both to
     * CreateChipListingAction, so that action decides which case applies.
     */
    override fun invoke(result: OperationResult<MarketChipCreateResult>?, error: Throwable?) {
        backend.hopAnswering(future, "createChipListing(pm)", SearchOutcomeSupplier, CreateChipListingAction(backend, result, error, future, playerId))
    }
}
