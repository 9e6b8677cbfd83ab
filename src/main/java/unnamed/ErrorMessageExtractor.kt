/*
 * Maps an operation error to its message text, unchanged.
 */
package unnamed

import gg.borealis.megaserver.api.OperationError

object ErrorMessageExtractor : (OperationError) -> String {
    override operator fun invoke(e: OperationError): String = e.message
}
