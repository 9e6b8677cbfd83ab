/*
 * Completes a pending seller-quote future from a market operation result once this callback runs.
 * backend.valueOf reads the quote from the result and the error; a null quote fails the future,
 * and any other quote is mapped and completed.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketSellerQuote
import su.selleria.borealisexpansion.market.mega.MegaMappers
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.concurrent.CompletableFuture

private class BulkSellerQuoteCompletion(
    private val backend: MegaMarketBackend,
    private val result: OperationResult<MarketSellerQuote>,
    private val error: Throwable?,
    private val future: CompletableFuture<SellerQuote>
) : () -> Unit {

    fun completeWithQuote() {
        val quote = backend.valueOf(result, error, "sellerQuote")
            ?: run {
                // A null quote fails the future with IllegalStateException and returns early, so
                // the mapping and complete call below never run for it.
                future.completeExceptionally(IllegalStateException("the market service refused a seller quote"))
                return
            }
        future.complete(MegaMappers.sellerQuote(quote))
    }

    /**
     * Running the function type only delegates, so the instance can be passed wherever a
     * no-argument callback is expected.
     */
    override operator fun invoke() {
        completeWithQuote()
    }
}
