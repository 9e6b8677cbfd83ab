/*
 * Handles the result of registering a market buffer endpoint for ownerId. On success it asks the
 * api to set targetId's checkpoint and passes that outcome to BufferAccountingCallback. On any
 * failure it logs a warning and queues PendingRemovalTask for ownerId on the server thread.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.transfer.TransferApi
import su.selleria.borealisexpansion.market.mega.MarketBufferBridge
import java.util.UUID

internal class EndpointRegistrationCallback(
    private val ownerId: UUID,
    private val api: TransferApi,
    private val targetId: UUID,
    private val checkpoint: Long
) : (OperationResult<UUID?>?, Throwable?) -> Unit {
    override fun invoke(result: OperationResult<UUID?>?, cause: Throwable?) {
        // A result that is present but not isOk counts as a failure even when no cause was thrown.
        if (cause == null && result != null && result.isOk()) {
            this.api.targetCheckpoint(this.targetId, checkpoint, true)
                .whenComplete(
                    BufferAccountingCallback(
                        this.ownerId,
                        this.targetId,
                        checkpoint
                    )
                )
        } else {
            // cause is null here when the result was missing or not ok, so the log line may carry
            // no exception.
            ExpansionMod.logger.warn(
                "Market buffer endpoint for {} could not be registered; hop 1 stays closed until the next save",
                this.ownerId,
                cause
            )
            MarketBufferBridge.onServerThread(PendingRemovalTask(this.ownerId))
        }
    }
}
