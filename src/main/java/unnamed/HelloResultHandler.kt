package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketApi
import gg.borealis.megaserver.api.market.MarketHello
import net.minecraft.server.MinecraftServer
import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.mega.MegaHandshake

/**
 * Handles the market hello answer: logs a failed or erroneous answer, then on the server
 * thread either settles the handshake (no ready verdict) or installs the megaserver market.
 */
internal fun onHelloResult(
    server: MinecraftServer,
    api: MarketApi,
    result: OperationResult<MarketHello>?,
    t: Throwable?,
) {
    // A thrown error, an error result, or an ok result with no value all leave hello null.
    val hello = when {
        t != null -> {
            ExpansionMod.logger.warn("Market: the megaserver market service did not answer a hello", t)
            null
        }
        result != null && result.isOk -> result.value.orElse(null)
        else -> {
            ExpansionMod.logger.warn("Market: the market hello answered an error: {}", result?.error?.orElse(null)?.toString() ?: "no result")
            null
        }
    }
    // The same argument 1 goes to ready and refusal, so the logged refusal matches this verdict.
    val ready = MegaHandshake.ready(1, hello)
    if (ready == null) {
        // One standing line for the install that isn't.
        ExpansionMod.logger.info(
            "Market stays on the in-world ledger: {}",
            MegaHandshake.refusal(1, hello),
        )
        // Settling is queued onto the server thread, just like the install below.
        server.func_152344_a { MarketService.settleHandshake() }
        return
    }
    server.func_152344_a { MarketService.installMega(server, api, ready) }
}
