/*
 * Maps an OperationError to its message, so it fits wherever a function from error to string is
 * expected.
 */
package unnamed

import gg.borealis.megaserver.api.OperationError

private object MessageExtractor : (OperationError) -> String {
    fun extractMessage(e: OperationError): String = e.message

    override fun invoke(p1: OperationError): String = extractMessage(p1)
}
