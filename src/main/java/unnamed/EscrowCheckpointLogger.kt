/*
 * Completion handler for an escrow checkpoint. A thrown error is logged along with the escrow id.
 * A refused result is logged with its reason. A successful or null result logs nothing.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.transfer.CheckpointResult
import java.util.UUID

internal class EscrowCheckpointLogger(val escrowId: UUID): (OperationResult<CheckpointResult>?, Throwable?) -> Unit {
    override fun invoke(result: OperationResult<CheckpointResult>?, error: Throwable?) {
        if (error != null) {
            ExpansionMod.logger.warn("Market escrow checkpoint for {} failed", escrowId, error)
            return
        }

        if (result != null && !result.isOk) {
            // If a refused result carries no error, the reason falls back to "unknown".
            val reason = result.error.map { ErrorMessages(it) }.orElse("unknown")
            ExpansionMod.logger.warn("Market escrow checkpoint for {} refused: {}", escrowId, reason)
        }
    }
}
