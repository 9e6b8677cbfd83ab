/*
 * Turns a market service reply into the outcome of a pending seller-quote future when invoked as a
 * no-argument callback. The backend unwraps the result or error; a null value fails the future
 * with IllegalStateException, otherwise MegaMappers converts the quote to complete it.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketSellerQuote
import su.selleria.borealisexpansion.market.mega.MegaMappers
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.concurrent.CompletableFuture

internal class SellerQuoteCompletion(
    val backend: MegaMarketBackend,
    val result: OperationResult<MarketSellerQuote?>?,
    val error: Throwable?,
    val future: CompletableFuture<SellerQuote?>
) : () -> Unit {
    override fun invoke() {
        val sellerQuote = backend.valueOf(result, error, "chipSellerQuote")
        if (sellerQuote == null) {
            this.future.completeExceptionally(
                IllegalStateException("the market service refused a chip seller quote")
            )
            // Returning here keeps the future from also being completed normally.
            return
        }
        this.future.complete(MegaMappers.sellerQuote(sellerQuote))
    }
}
