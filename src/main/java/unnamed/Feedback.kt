/*
 * Closed set of feedback outcomes: a keyed message with arguments, none, or closed.
 */
package unnamed

sealed class Feedback
{
    class Message(
        val messageKey: String,
        val args: List<Any> = emptyList()
    ) : Feedback()

    object None : Feedback()

    object Closed : Feedback()
}
