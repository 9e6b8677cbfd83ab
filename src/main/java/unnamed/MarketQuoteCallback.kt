/*
 * Passes the outcome of a seller-quote request, either a result or an error, to backend.hop,
 * wrapped in a SellerQuoteCompletion together with the future to complete.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketSellerQuote
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.concurrent.CompletableFuture

private class MarketQuoteCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<SellerQuote?>,
) : (OperationResult<MarketSellerQuote?>?, Throwable?) -> Unit {

    override fun invoke(result: OperationResult<MarketSellerQuote?>?, e: Throwable?) {
        backend.hop(SellerQuoteCompletion(backend, result, e, future))
    }

}
