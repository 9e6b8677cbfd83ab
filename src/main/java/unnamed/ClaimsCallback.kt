/*
 * Upon receiving a player's claim transactions, passes manager.claimsFor(uuid) to
 * ChipMarketService.onServerThread, tagged "chipClaims", with a ChipQuoteHandler built from the
 * future, the player and those claims.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CompletableFuture
import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.ChipMarketService

private class ClaimsCallback(
    private val manager: ChipBackend,
    private val uuid: UUID,
    private val future: CompletableFuture<CommissionInfo>,
    private val player: EntityPlayerMP,
) : (List<Transaction>) -> Unit {

    override fun invoke(claims: List<Transaction>) {
        ChipMarketService.onServerThread(manager.claimsFor(uuid), "chipClaims", ChipQuoteHandler(future, player, claims))
    }
}
