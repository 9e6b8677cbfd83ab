/*
 * Acts as a function over listing rows that sends them, tagged with the stored item key, to the
 * stored player through MarketService.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService

internal class SendListingsCallback(
    val player: EntityPlayerMP,
    val key: ItemKey2
) : (List<ListingRow>) -> Unit {

    fun sendListings(listings: List<ListingRow>) = MarketService.send(player, ListingSyncMessage(key, listings))

    override fun invoke(listings: List<ListingRow>) = sendListings(listings)

}
