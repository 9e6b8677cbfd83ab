package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService

/**
 * Sends the full listing snapshot to one player.
 */
internal class ListingSender(
    private val player: EntityPlayerMP,
) : (List<ListingRow>) -> Unit {
    override fun invoke(listings: List<ListingRow>) {
        // Every call sends the whole list as a single message, not a diff.
        MarketService.send(player, ListingsMessage(listings))
    }

}
