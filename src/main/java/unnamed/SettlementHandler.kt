/*
 * Handles one settlement outcome for an owner: a failure marks the owner as owed, while a settled
 * result sends the player a report of delivered and returned amounts.
 */
package unnamed

import java.util.UUID

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.ChipMarketService

private class SettlementHandler(
    private val ownerId: UUID,
    private val player: EntityPlayerMP
) : (SettlementResult) -> Unit {
    override fun invoke(result: SettlementResult) {
        when (result) {
            is SettlementResult.Settled ->
                {
                    // A settled result also marks the owner as owed when
                    // isEnabledWithCount(returned, 0) holds, before the report is sent.
                    if (Conditions.isEnabledWithCount(result.returned, 0)) ChipMarketService.owed.add(ownerId)
                    ChipMarketService.report(player, result.delivered, result.returned, sell = false)
                }
            is SettlementResult.Failed -> ChipMarketService.owed.add(ownerId)
        }
    }
}
