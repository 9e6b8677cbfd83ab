/*
 * Reports an error by printing the message, then the throwable's stack trace, to standard error.
 */
package unnamed

internal object PrintingErrorHandler : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) {
        System.err.println(message)
        throwable.printStackTrace()
    }
}
