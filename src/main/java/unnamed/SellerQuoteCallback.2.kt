package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketSellerQuote
import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

/**
 * Callback for a seller quote request: hands the result and error over to a
 * [SellerQuoteCompletion] through the backend's `hop`.
 */
private class SellerQuoteCallback(
    val backend: MegaMarketBackend,
    val future: CompletableFuture<CommissionState?>,
) : (OperationResult<MarketSellerQuote?>?, Throwable?) -> Unit {
    override fun invoke(result: OperationResult<MarketSellerQuote?>?, throwable: Throwable?) {
        onResult(result, throwable)
    }

    fun onResult(result: OperationResult<MarketSellerQuote?>?, throwable: Throwable?) {
        backend.hop(SellerQuoteCompletion(backend, result, throwable, future))
    }
}
