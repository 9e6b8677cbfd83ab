/*
 * Builds a market update from a snapshot plus the captured listings and transaction history, and
 * sends it to one player through ChipMarketService.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.ChipMarketService

class ChipMarketUpdateSender(
    private val player: EntityPlayerMP,
    private val listings: List<ChipListing>,
    private val history: List<Transaction>
) : (MarketSnapshot) -> Unit {
    override operator fun invoke(snapshot: MarketSnapshot) {
        // totalListings counts every listing, but activeListings carries at most the first 16.
        // With 40 listings, the message reports 40 and lists 16.
        ChipMarketService.send(player, MarketUpdateMessage(
            nextCommission = snapshot.nextCommission,
            moneyAvailable = snapshot.moneyAvailable,
            totalListings = listings.size,
            latestTransactions = history,
            activeListings = listings.take(16)
        ))
    }
}
