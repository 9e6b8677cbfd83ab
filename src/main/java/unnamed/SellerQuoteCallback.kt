package unnamed

import java.util.UUID
import java.util.concurrent.CompletableFuture

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.MarketService

/**
 * Receives the seller's listed items and hands them, together with the bound request state, to
 * [MarketService] to be applied on the server thread.
 */
internal class SellerQuoteCallback(
    private val future: CompletableFuture<QuoteResult>,
    private val player: EntityPlayerMP,
    private val lines: List<QuoteLine>,
    private val request: QuoteRequest,
    private val uuid: UUID,
) : (List<ListedItem>) -> Unit {

    override fun invoke(items: List<ListedItem>) {
        // Nothing is applied here; MarketService.onServerThread gets the work under the
        // "sellerQuote" tag with the future, and the outcome is reported through that future.
        MarketService.onServerThread(future, "sellerQuote", SellerQuoteApply(player, items, lines, request, uuid))
    }
}
