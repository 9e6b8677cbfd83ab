package unnamed

import su.selleria.borealisexpansion.market.mega.MarketBufferBridge
import java.util.UUID

/** Removes the pending entry with the given id from [MarketBufferBridge]. */
internal class PendingRemoval(private val pendingId: UUID) : () -> Unit {
    override fun invoke() {
        // Only this one id is removed; other pending entries stay.
        MarketBufferBridge.pending.remove(pendingId)
    }
}
