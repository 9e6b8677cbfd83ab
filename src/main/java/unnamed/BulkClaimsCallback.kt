/*
 * Chains two lookups: when claims arrive, it requests bids for the same UUID and passes both the
 * claims and the pending future to SellerQuoteCallback.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CompletableFuture

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.MarketService

private class BulkClaimsCallback(
	private val manager: ListingBackend,
	private val uuid: UUID,
	private val future: CompletableFuture<MarketResponse>,
	private val player: EntityPlayerMP
) : (List<ClaimEntry>) -> Unit {
	override fun invoke(claims: List<ClaimEntry>) {
		// getBids runs only when claims arrive; the claims list travels inside
		// SellerQuoteCallback.
		MarketService.onServerThread(
			manager.getBids(uuid),
			"claims",
			SellerQuoteCallback(future, player, claims, manager, uuid),
		)
	}
}
