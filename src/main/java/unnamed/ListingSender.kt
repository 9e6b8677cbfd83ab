package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService

/**
 * Sends the full listing snapshot to one player.
 */
private class ListingSender(
    private val player: EntityPlayerMP,
) : (List<Listing>) -> Unit {
    override fun invoke(listings: List<Listing>) {
        MarketService.send(player, ListingsMessage(ListingsMessage.Mode.FULL, listings))
    }

}
