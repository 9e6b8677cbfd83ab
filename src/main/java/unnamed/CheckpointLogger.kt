package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.transfer.TargetCheckpointResult
import java.util.UUID

/**
 * Logs a failed or refused market buffer checkpoint for [playerId]; nobody waits on the answer.
 */
private class CheckpointLogger(private val playerId: UUID) : (OperationResult<TargetCheckpointResult>?, Throwable?) -> Unit {
    override fun invoke(result: OperationResult<TargetCheckpointResult>?, failure: Throwable?) {
        // A failure is logged ahead of any result; an ok result, or a null result with no failure,
        // logs nothing.
        if (failure != null) ExpansionMod.logger.warn("Market buffer checkpoint for {} failed", playerId, failure)
        else if (result != null && !result.isOk) ExpansionMod.logger.warn("Market buffer checkpoint for {} refused: {}", playerId, result.error.map(ErrorMessages).orElse("unknown"))
    }
}
