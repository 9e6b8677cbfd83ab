/*
 * Wraps one player's listing request as a no-argument function: invoking it passes the UUID from
 * func_110124_au and the request to createListing and returns that future.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CompletableFuture

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.inworld.InWorldMarketBackend

internal class ListingFetch(
    private val service: InWorldMarketBackend,
    private val player: EntityPlayerMP,
    private val context: ListingRequest
) :
    () -> CompletableFuture<ListingOutcome> {
    fun fetch(): CompletableFuture<ListingOutcome> {
        val playerUuid: UUID = player.func_110124_au()
        return service.createListing(playerUuid, context)
    }

    override fun invoke(): CompletableFuture<ListingOutcome> {
        return fetch()
    }
}
