/*
 * Delivers a claim outcome to one player: first the result message, then fresh seller info.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.api.ClaimResult

internal class ClaimSender(private val player: EntityPlayerMP) : (ClaimOutcome) -> Unit {

    fun accept(answer: ClaimOutcome) {
        // The outcome must actually be a ClaimResult, or the cast throws before anything is sent.
        MarketService.send(player, MarketService.resultOf(answer as ClaimResult) as IMessage)
        MarketService.sendSellerInfo(player)
    }

    override fun invoke(answer: ClaimOutcome) {
        accept(answer)
    }
}
