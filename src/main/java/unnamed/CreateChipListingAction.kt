/*
 * Serves as a callback that turns a raw chip-listing create result or error into a
 * ChipCreateOutcome. backend.valueOf unpacks the pair, and MegaChipMappers maps the unpacked
 * value. The future is completed before the seller is notified.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipCreateResult
import su.selleria.borealisexpansion.market.mega.MegaChipMappers
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID
import java.util.concurrent.CompletableFuture

/** Completes [future] with the mapped chip listing result and notifies the seller when a listing was created. */
internal class CreateChipListingAction(
    private val backend: MegaMarketBackend,
    private val result: OperationResult<MarketChipCreateResult>?,
    private val error: Throwable?,
    private val future: CompletableFuture<ChipCreateOutcome>,
    private val uuid: UUID
) : () -> Unit {
    override fun invoke() {
        val dto = backend.valueOf(result, error, "createChipListing(pm)")
        // Without a usable value the caller gets Failed, and no notification is sent.
        if (dto == null) {
            future.complete(ChipCreateOutcome.Failed)
            return
        }
        val mapped = MegaChipMappers.createResult(dto)
        future.complete(mapped)
        if (mapped is ChipCreateOutcome.Created) backend.notifySeller(uuid)
    }
}
