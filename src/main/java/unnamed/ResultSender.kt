/*
 * Sends a trade order result to one player: it casts the result to OrderResult and sends the
 * message MarketService builds from it.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.api.OrderResult

internal class ResultSender(
    private val player: EntityPlayerMP,
) : (TradeOrderResult) -> Unit {
    override fun invoke(result: TradeOrderResult) {
        MarketService.send(player, MarketService.resultOf(result as OrderResult))
    }
}
