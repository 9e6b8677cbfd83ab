/*
 * Invoking it finds the player for playerId through the server and passes them to
 * ChipMarketService.deliver.
 */
package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.ChipMarketService
import su.selleria.borealisexpansion.market.MarketService

private class DeliverToPlayer(private val playerId: UUID) : () -> Unit
{
    fun deliverToPlayer()
    {
        // If either the server or the player lookup yields null, nothing is delivered.
        val player = MarketService.serverOrNull()?.func_184103_al()?.func_177451_a(playerId)
            ?: return

        ChipMarketService.deliver(player, true)
    }

    override fun invoke()
    {
        return deliverToPlayer()
    }
}
