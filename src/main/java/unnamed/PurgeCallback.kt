/*
 * Callback for a purge request that turns the service's result or error into completion of a
 * CompletableFuture holding the purged count.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import su.selleria.borealisexpansion.shops.mega.MegaShopsBackend
import java.util.concurrent.CompletableFuture

internal class PurgeCallback(
    private val backend: MegaShopsBackend,
    private val future: CompletableFuture<Int>,
) : (OperationResult<Int>?, Throwable?) -> Unit {
    override fun invoke(result: OperationResult<Int>?, error: Throwable?) {
        val server = backend.server
        // The future is completed on the server thread.
        server.func_152344_a { completePurge(error, future, result) }
    }

    companion object {
        private fun completePurge(
            error: Throwable?,
            future: CompletableFuture<Int>,
            result: OperationResult<Int>?,
        ): Unit {
            // A thrown error takes precedence and is passed through unchanged, so the result is
            // not looked at.
            if (error != null) {
                future.completeExceptionally(error)
                return
            }
            if (result != null && result.isOk) {
                // A successful result that carries no value completes the future with 0.
                future.complete(result.value.orElse(0))
            } else {
                // When the result is null or not ok, the message comes from the mapped error if
                // there is one, else the fixed refusal text; either way the future fails with
                // IllegalStateException.
                val message =
                    result?.error?.map(ErrorTextMapper::invoke)?.orElse("the service refused the purge")
                future.completeExceptionally(IllegalStateException(message ?: "the service refused the purge"))
            }
        }
    }
}
