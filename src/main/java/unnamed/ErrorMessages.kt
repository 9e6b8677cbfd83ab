package unnamed

import gg.borealis.megaserver.api.OperationError

/** Describes an [OperationError] by its message. */
internal object ErrorMessages : (OperationError) -> String {
    /**
     * Fits anywhere an (OperationError) -> String is wanted, as in [CheckpointLogger].
     */
    override fun invoke(e: OperationError): String = e.message
}
