/*
 * Adapts a two-argument completion callback into a backend hop: the received listing id, together
 * with the seller, name, payload and escrow data captured at construction, becomes a
 * CreateChipListingTask.
 */
package unnamed

import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID
import java.util.concurrent.CompletableFuture

internal class ChipListingCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<HalloweenState?>,
    private val sellerId: UUID,
    private val name: String,
    private val payload: ByteArray,
    private val escrowTime: Long,
    private val escrow: Escrow
) : (UUID?, Throwable?) -> Unit {

    override fun invoke(uuid: UUID?, ex: Throwable?) {
        // The caller's future goes both to hopAnswering and into the task, with
        // ChipListingFallback and the "createChipListing" label as the other arguments.
        backend.hopAnswering(
            future, "createChipListing",
            ChipListingFallback,
            CreateChipListingTask(
                uuid,
                future,
                sellerId,
                name,
                payload,
                escrowTime,
                backend,
                escrow
            )
        )
    }
}
