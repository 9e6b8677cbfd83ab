/*
 * Runs a continuation action; if it throws an Exception, logs the failure with the market name and
 * completes the future with the fallback value.
 */
package unnamed

import java.util.concurrent.CompletableFuture

internal class ContinuationRunner(
    private val action: () -> Unit,
    private val marketName: String,
    private val future: CompletableFuture<Any?>,
    private val fallback: () -> Any?,
) {

    fun runSafely() {
        try {
            action()
        } catch (e: Exception) {
            ExpansionMod.logger.error("Market {} continuation failed", marketName, e)
            // The action may already have completed the future before it threw, and that result is
            // left in place.
            if (!future.isDone) {
                future.complete(fallback())
            }
        }
    }
}
