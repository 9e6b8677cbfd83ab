/*
 * Deferred action that, when invoked, removes this player's id from MarketBufferBridge's pending
 * collection.
 */
package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.mega.MarketBufferBridge

internal class PendingRemovalTask(private val playerId: UUID) : () -> Unit {
    private fun removePending() {
        MarketBufferBridge.pending.remove(playerId)
    }

    override fun invoke() = removePending()
}
