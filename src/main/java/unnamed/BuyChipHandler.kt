/*
 * Adapts a callback taking a chip buy result or error into backend.hopAnswering. It passes the
 * future, the label "buyChip", UnavailableResultSupplier and a BuyChipCompletion.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipBuyResult
import java.util.UUID
import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

/**
 * Completion of a chip buy request; hands the result on through [MegaMarketBackend.hopAnswering].
 */
internal class BuyChipHandler(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<ChipBuyOutcome>,
    private val uuid: UUID,
) : (OperationResult<MarketChipBuyResult>?, Throwable?) -> Unit {

    /**
     * The result and the error may each be null. Neither is checked here; both go unchanged into
     * the completion.
     */
    override fun invoke(result: OperationResult<MarketChipBuyResult>?, e: Throwable?) {
        backend.hopAnswering(
            future, "buyChip", UnavailableResultSupplier, BuyChipCompletion(backend, result, e, future, uuid),
        )
    }
}
