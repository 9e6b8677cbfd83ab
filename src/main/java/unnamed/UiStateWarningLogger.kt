/*
 * Adapts a (message, error) callback to UiStateCarrier's companion logWarning.
 */
package unnamed

internal class UiStateWarningLogger(
    val receiver: UiStateCarrier.Companion,
) : (String, Throwable) -> Unit {

    override fun invoke(message: String, error: Throwable) {
        receiver.logWarning(message, error)
    }
}
