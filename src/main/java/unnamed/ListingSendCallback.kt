package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService

private class ListingSendCallback(private val player: EntityPlayerMP, private val item: ShopsItemKey) :
    (List<MarketListing>) -> Unit {
    override fun invoke(listings: List<MarketListing>) {
        MarketService.send(player, TradeMessage(item, listings))
    }
}
