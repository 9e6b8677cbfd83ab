/*
 * Handles one market return claim. It logs a failed claim at debug level or applies the returned
 * items. In both cases it then lowers the shared remaining counter and removes the claim from
 * draining once the counter reaches zero or below.
 */
package unnamed

import gg.borealis.megaserver.api.transfer.ReturnedItems
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge

internal class ReturnClaimTask(
    val error: Throwable?,
    val ownerId: UUID,
    val claimId: UUID,
    val returns: List<ReturnedItems>,
    val remaining: AtomicReference<Int?>,
) : () -> Unit {
    override fun invoke() {
        if (error != null) {
            ExpansionMod.logger.debug(
                "Market returns for {} could not be claimed",
                ownerId,
                error,
            )
        } else {
            MarketOutgoingBridge.applyReturns(claimId, ownerId, returns)
        }
        // The last pending claim ends the draining
        remaining.set(remaining.get()!! - 1)
        // Both reads use !!, so the counter must be set before the task runs. With 2 pending, the
        // second task brings it to 0 and removes the claim.
        if (remaining.get()!! <= 0) {
            MarketOutgoingBridge.draining.remove(claimId)
        }
    }
}
