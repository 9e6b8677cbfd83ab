/*
 * Completion callback for a chip trade-log request. It releases the player's log throttle, then
 * either sends the trade data or reports that the log is unavailable.
 */
package unnamed

import java.util.UUID

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.ChipMarketService

internal class ChipTradeLogCallback(
	private val playerUuid: UUID,
	private val error: Throwable?,
	private val trade: DealState?,
	private val player: EntityPlayerMP
) : () -> Unit {

	private fun sendTradeOutcome() {
		// Cleared first, so the player can request again whichever way this finishes.
		ChipMarketService.logThrottle.clearThrottle(playerUuid)
		if (error == null && trade != null) {
			ChipMarketService.send(player, BenefitSyncMessage.create(trade))
		} else {
			ExpansionMod.logger.error("Chip market chipTradeLog failed", error)
			ChipMarketService.sendLogUnavailable(player)
		}
	}

	override fun invoke() {
		sendTradeOutcome()
	}
}
