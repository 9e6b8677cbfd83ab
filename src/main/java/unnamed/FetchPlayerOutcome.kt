/*
 * Fetches a player's outcome asynchronously: it reads the UUID from the given server player and
 * asks the outcome source for that id.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CompletableFuture

import net.minecraft.entity.player.EntityPlayerMP

private class FetchPlayerOutcome(
    private val backend: PlayerOutcomeSource,
    private val player: EntityPlayerMP,
) : () -> CompletableFuture<PlayerOutcome> {
    override fun invoke(): CompletableFuture<PlayerOutcome> {
        val id: UUID = player.func_110124_au()
        return backend.fetchOutcome(id)
    }
}
