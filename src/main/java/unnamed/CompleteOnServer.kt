package unnamed

import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.shops.mega.MegaShopsBackend

// Completes the future on the server thread: mapped result on success, fallback value otherwise.
internal class CompleteOnServer(
    private val backend: MegaShopsBackend,
    private val future: CompletableFuture<Any?>,
    private val value: Any?,
    private val mapper: (Any) -> Any?
) : (Any?, Throwable?) -> Unit {
    /**
     * A null result is handled like a failure and yields the fallback value, so mapper only ever
     * receives non-null input.
     */
    override fun invoke(result: Any?, failure: Throwable?) {
        backend.server.func_152344_a {
            if (failure != null || result == null) future.complete(value) else future.complete(mapper(result))
        }
    }
}
