/*
 * Settles a market buffer accounting call once its checkpoint result arrives. A call counts as
 * successful only with no error and a non-null result that reports ok; the checkpoint then goes
 * with the seller and order ids to MarketBufferBridge.onServerThread as a BufferSettlement. Any
 * other outcome logs a warning and posts a PendingRemoval for the player instead. invoke lets the
 * object be passed as a two-argument Kotlin function.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.transfer.TargetCheckpointResult
import su.selleria.borealisexpansion.market.mega.MarketBufferBridge
import java.util.UUID

internal class BufferAccountingCallback(private val playerId: UUID, private val sellerId: UUID, private val orderId: Long) : Function2<OperationResult<TargetCheckpointResult?>?, Throwable?, Unit> {

    fun onResult(result: OperationResult<TargetCheckpointResult?>?, error: Throwable?) {
        val allowed = error == null && result != null && result.isOk
        if (allowed) {
            // The assertion cannot fail because allowed is true only when result is non-null; an
            // empty value becomes a null checkpoint.
            val checkpoint = result!!.value.orElse(null)
            MarketBufferBridge.onServerThread(
                BufferSettlement(
                    playerId,
                    sellerId,
                    checkpoint, orderId
                )
            )
        } else {
            // error is null when the result was missing or not ok, so the log then has no stack
            // trace.
            ExpansionMod.logger.warn("Market buffer full accounting for {} failed; hop 1 stays closed until the next save", playerId, error)

            MarketBufferBridge.onServerThread(
                PendingRemoval(
                    playerId
                )
            )
        }
    }

    override fun invoke(p1: OperationResult<TargetCheckpointResult?>?, p2: Throwable?) {
        onResult(p1, p2)
    }
}
