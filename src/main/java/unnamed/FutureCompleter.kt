/*
 * Settles a CompletableFuture when run as a callback: a set exception wins, a null answer fails
 * it, and otherwise the result of transform completes it.
 */
package unnamed

import java.util.concurrent.CompletableFuture

class FutureCompleter(
    val exception: Throwable?,
    val future: CompletableFuture<Any?>,
    val answer: Any?,
    val transform: (Any?) -> Any?
): () -> Unit  {
    override fun invoke() =
        complete()
    fun complete() {
        when {
            exception != null -> future.completeExceptionally(exception)
            answer == null -> future.completeExceptionally(IllegalStateException("the market service answered nothing"))
            else -> {
                // A throwing transform fails the future instead of escaping the callback.
                try {
                    future.complete(transform.invoke(answer))
                } catch (ex: Exception) {
                    future.completeExceptionally(ex)
                }
            }
        }
    }
}
