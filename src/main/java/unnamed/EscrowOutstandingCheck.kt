/*
 * Binds a single escrow id and asks the bridge whether that escrow is still outstanding for a
 * given owner key.
 */
package unnamed

import java.util.UUID
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge

internal class EscrowOutstandingCheck(val escrowId: UUID): (UUID) -> Boolean {
    override fun invoke(ownerKey: UUID): Boolean =
        MarketOutgoingBridge.isEscrowOutstanding(escrowId, ownerKey)
}
