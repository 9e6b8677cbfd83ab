/*
 * Exposes OperationError.message as a function value; the result may be null.
 */
package unnamed

import gg.borealis.megaserver.api.OperationError

/**
 * Maps an [OperationError] to its message.
 */
private object OperationErrorMessage : (OperationError) -> String?
{
    fun of(error: OperationError): String? = error.message

    override fun invoke(error: OperationError): String?
    {
        return of(error)
    }
}
