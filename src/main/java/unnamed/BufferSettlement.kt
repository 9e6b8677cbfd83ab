/*
 * Settles one market buffer when invoked: it removes the buffer from the bridge's pending
 * collection, then arms it with its source, and logs the checkpoint's completed and returned
 * counts only when a result is present.
 */
package unnamed

import gg.borealis.megaserver.api.transfer.TargetCheckpointResult

import java.util.UUID

import su.selleria.borealisexpansion.market.mega.MarketBufferBridge

internal class BufferSettlement(
    private val bufferId: UUID,
    private val sourceId: UUID,
    private val result: TargetCheckpointResult?,
    private val checkpointId: Long
) : () -> Unit {
    override fun invoke() {
        MarketBufferBridge.pending.remove(bufferId)
        MarketBufferBridge.arm(bufferId, sourceId)
        result?.let {
            ExpansionMod.logger.info(
                "Market buffer for {} accounted through {}: {} completed, {} returned to source",
                bufferId, checkpointId, it.promotedCount, it.rolledBackCount
            )
        }
    }
}
