/*
 * Two-argument completion callback that wraps the result, the error, the held future and the
 * mapping callback in a FutureCompleter and passes it to backend.hop.
 */
package unnamed

import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class HopCallback(
    val backend: MegaMarketBackend,
    val future: CompletableFuture<Any?>,
    val callback: (Any?) -> Any?,
) : (Any?, Throwable?) -> Unit {

    override fun invoke(result: Any?, error: Throwable?) {
        backend.hop(FutureCompleter(error, future, result, callback))
    }
}
