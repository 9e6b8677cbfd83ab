/*
 * Acts as a two-argument completion handler for a collect operation, where the result and the
 * throwable may each be null, and hands both to the backend's hopAnswering. The trace id,
 * reservation summary and contribution are bundled into one CollectClaimsAction.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketCollectResult
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID
import java.util.concurrent.CompletableFuture

/** Completion callback of collectClaims; passes the result or failure to the backend's answering hop. */
private class CollectClaimsCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<ClaimOutcome>,
    private val function: () -> ClaimOutcome,
    private val trace: UUID,
    private val reservation: ItemDelivery.Summary,
    private val contribution: Long,
) : (OperationResult<MarketCollectResult>?, Throwable?) -> Unit {
    override fun invoke(
        result: OperationResult<MarketCollectResult>?,
        failure: Throwable?,
    ) {
        // The same future goes both to hopAnswering and into the action, with the function passed
        // alongside under the name collectClaims.
        backend.hopAnswering(
            future, "collectClaims", function,
            CollectClaimsAction(backend, result, failure, trace, reservation, contribution, future),
        )
    }
}
