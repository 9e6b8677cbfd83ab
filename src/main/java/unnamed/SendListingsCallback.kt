package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService

internal class SendListingsCallback(
    val player: EntityPlayerMP,
    val key: ItemKey2
) : (List<MarketListing>) -> Unit {

    fun sendListings(listings: List<MarketListing>) = MarketService.send(player, ListingsMessage(key, listings))

    override fun invoke(listings: List<MarketListing>) = sendListings(listings)

}
