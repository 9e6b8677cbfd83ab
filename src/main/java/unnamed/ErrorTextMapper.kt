/*
 * Returns the message of an OperationError as a function value.
 */
package unnamed

import gg.borealis.megaserver.api.OperationError

object ErrorTextMapper : (OperationError) -> String {
    override operator fun invoke(e: OperationError): String = e.message
}
