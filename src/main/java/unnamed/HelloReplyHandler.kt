/*
 * Turns the shops service's reply to a hello into either a logged fallback or a mega index
 * install. The error, a missing result and a not-ok result each collapse to a null hello after a
 * warning. Only then does MegaShopsHandshake judge the hello, so a failed call still reaches the
 * refusal log below.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.shops.ShopsApi
import gg.borealis.megaserver.api.shops.ShopsHello
import net.minecraft.server.MinecraftServer
import su.selleria.borealisexpansion.shops.ShopIndexService
import su.selleria.borealisexpansion.shops.mega.MegaShopsHandshake

/**
 * Callback for the shops hello: logs a failed or refused hello, and otherwise
 * schedules the mega index install on the server thread.
 */
internal class HelloReplyHandler(
    private val server: MinecraftServer,
    private val api: ShopsApi,
) : (OperationResult<ShopsHello>?, Throwable?) -> Unit {

    override fun invoke(result: OperationResult<ShopsHello>?, e: Throwable?) {
        // The throwable is checked first, so it decides the outcome even when a result is also
        // passed.
        val hello: ShopsHello? = when {
            e != null -> {
                ExpansionMod.logger.warn("Shop index: the shops service did not answer a hello", e)
                null
            }
            result == null || !result.isOk -> {
                ExpansionMod.logger.warn(
                    "Shop index: the shops hello answered an error: {}",
                    (result?.error)?.orElse(null)?.toString() ?: "no result",
                )
                null
            }
            else -> result.value.orElse(null)
        }

        // A null hello still reaches ready and refusal here.
        val ready = MegaShopsHandshake.ready(1, hello)
        if (ready == null) {
            ExpansionMod.logger.info(
                "Shops stays on the in-world index: {}",
                MegaShopsHandshake.refusal(1, hello),
            )
            return
        }
        // The install runs later inside the lambda passed to func_152344_a, and it captures the
        // handler's own api.
        server.func_152344_a { ShopIndexService.installMega(server, this@HelloReplyHandler.api, ready) }
    }
}
