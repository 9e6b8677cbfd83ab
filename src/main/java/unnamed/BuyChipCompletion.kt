/*
 * Completes a chip-buy future from a finished operation's result or error. A null from the backend
 * becomes a MARKET_UNAVAILABLE failure; otherwise the mapped outcome is delivered, and the backend
 * is notified after a purchase.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipBuyResult

import java.util.UUID
import java.util.concurrent.CompletableFuture

import su.selleria.borealisexpansion.market.mega.MegaChipMappers
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class BuyChipCompletion(
    private val backend: MegaMarketBackend,
    private val result: OperationResult<MarketChipBuyResult>?,
    private val error: Throwable?,
    private val future: CompletableFuture<ChipBuyOutcome>,
    private val buyerId: UUID,
) : () -> Unit {
    override fun invoke() {
        // Any null from valueOf is reported as MARKET_UNAVAILABLE rather than as a more specific
        // rejection.
        val value = backend.valueOf<MarketChipBuyResult>(result, error, "buyChip")
            ?: run {
                future.complete(
                    ChipBuyOutcome.Failed(
                        MarketRejection.MARKET_UNAVAILABLE
                    )
                )
                return
            }
        val mapped = MegaChipMappers.buyResult(value)
        future.complete(mapped)
        // Runs only after the future has been completed, and only when the outcome is Bought.
        if (mapped is ChipBuyOutcome.Bought) backend.notifySeller(buyerId)
    }
}
