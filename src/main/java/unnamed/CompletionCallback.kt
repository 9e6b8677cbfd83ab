/*
 * Turns a (count, error) callback into completion of a CompletableFuture, with the completion run
 * inside a lambda passed to backend.server.func_152344_a.
 */
package unnamed

import java.util.concurrent.CompletableFuture

import su.selleria.borealisexpansion.market.inworld.InWorldMarketBackend

private class CompletionCallback(
    private val backend: InWorldMarketBackend,
    private val future: CompletableFuture<CountResult>,
    private val itemId: Long,
    private val moneyAvailable: Boolean,
    private val notify: Boolean
): (Long?, Throwable?) -> Unit {
    override fun invoke(count: Long?, e: Throwable?) {
        backend.server.func_152344_a {
            future.apply {
                // An error wins over any count; with no error, a null count completes as 0,
                // alongside the stored item id and flags.
                if (e != null) completeExceptionally(e)
                else complete(
                    CountResult(
                        itemId,
                        count ?: 0,
                        moneyAvailable,
                        notify
                    )
                )
            }
        }
    }
}
