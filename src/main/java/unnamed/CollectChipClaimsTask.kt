/*
 * Callback that turns a collectChipClaims response into a ClaimResult.Collected for the waiting
 * future, then may notify the backend's seller sink for the given UUID. The response and any
 * failure first pass through backend.valueOf. The delivered count comes straight from the claim
 * state.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketChipCollectResult
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID
import java.util.concurrent.CompletableFuture

/** Completes a claim with the outcome of collectChipClaims and may notify the seller sink. */
internal class CollectChipClaimsTask(
    private val backend: MegaMarketBackend,
    private val result: OperationResult<MarketChipCollectResult>?,
    private val failure: Throwable?,
    private val future: CompletableFuture<ClaimResult>,
    private val context: ClaimState,
    private val uuid: UUID,
) : () -> Unit {
    override fun invoke() {
        val collected = backend.valueOf(result, failure, "collectChipClaims")
        // Only a COLLECTED outcome adds its remaining entries; a null result or any other outcome
        // adds zero. For example, 3 already blocked plus 2 remaining gives 5.
        val capacityBlocked =
            context.capacityBlocked +
                (
                    collected
                        ?.takeIf { it.outcome == MarketChipCollectResult.Outcome.COLLECTED }
                        ?.remaining
                        ?.size ?: 0
                )
        future.complete(
            ClaimResult.Collected(
                delivered = context.delivered,
                capacityBlocked = capacityBlocked,
            ),
        )
        if (Conditions.isPositive(context.delivered)) {
            backend.sellerSink?.invoke(uuid)
        }
    }
}
