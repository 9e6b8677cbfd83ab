/*
 * Callback for chip listings that forwards them to ChipMarketService.onServerThread as a
 * "chipSellerQuote" ChipQuoteUpdate, along with the stored future, player and offers.
 */
package unnamed

import java.util.concurrent.CompletableFuture

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.ChipMarketService

internal class ChipQuoteHandler(
    private val future: CompletableFuture<Commission>,
    private val player: EntityPlayerMP,
    private val offers: List<Transaction>
) : (List<ChipListing>) -> Unit {
    override fun invoke(listings: List<ChipListing>) {
        ChipMarketService.onServerThread(future, "chipSellerQuote", ChipQuoteUpdate(player, listings, offers))
    }
}
