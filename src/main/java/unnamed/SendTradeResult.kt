/*
 * A callback for a listing-creation result that sends the converted result to the stored player
 * first, then sends that player's seller info.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService
class SendTradeResult(private val player: EntityPlayerMP) : (ListingCreateResult) -> Unit {
    override fun invoke(result: ListingCreateResult) {
        MarketService.send(player, MarketService.resultOf(result))
        MarketService.sendSellerInfo(player)
    }
}
