/*
 * Forwards the listing rows for one item to a player as a listing sync message through
 * MarketService.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService

private class ListingSendCallback(private val player: EntityPlayerMP, private val item: ItemKey2) :
    (List<ListingRow>) -> Unit {
    override fun invoke(listings: List<ListingRow>) {
        MarketService.send(player, ListingSyncMessage(item, listings))
    }
}
