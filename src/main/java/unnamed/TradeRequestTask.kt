package unnamed

import java.util.concurrent.CompletableFuture

import net.minecraft.entity.player.EntityPlayerMP

/**
 * Deferred call that submits [request] on behalf of [player] to the [ListingBackend].
 */
internal class TradeRequestTask(
    private val service: ListingBackend,
    private val player: EntityPlayerMP,
    private val request: ListingRequest
) : () -> CompletableFuture<ListingResult> {
    fun fetch(): CompletableFuture<ListingResult> {
        // Nothing is submitted until fetch or invoke runs. Each call sends a new cancelListing
        // request keyed by player.func_110124_au().
        return service.cancelListing(player.func_110124_au(), request)
    }

    override fun invoke(): CompletableFuture<ListingResult> {
        return fetch()
    }
}
