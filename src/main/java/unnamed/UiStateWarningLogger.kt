package unnamed

internal class UiStateWarningLogger(
    val receiver: Any?,
) : (String, Throwable) -> Unit {

    override fun invoke(message: String, error: Throwable) {
        (receiver as UiStateCarrier.Companion).logWarning(message, error)
    }
}
