/*
 * Receives a chip log result or error and hands it, with the backend and future, to a
 * ChipLogCompleter passed to backend.hop.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketChipLogEntry
import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

private class MarketChipLogCallback(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<DealState>,
) : (List<MarketChipLogEntry>?, Throwable?) -> Unit {
    override fun invoke(entries: List<MarketChipLogEntry>?, throwable: Throwable?) {
        backend.hop(ChipLogCompleter(throwable, backend, future, entries))
    }
}
