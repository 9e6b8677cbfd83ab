/*
 * Completes a pending deal-state future from a chip trade log response. An error, a missing list
 * or an exception while mapping each lead to the empty state, and each branch completes the future
 * once.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketChipLogEntry

import java.util.concurrent.CompletableFuture

import su.selleria.borealisexpansion.market.mega.MegaChipMappers
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class ChipLogCompleter(
    private val error: Throwable?,
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<DealState>,
    private val list: List<MarketChipLogEntry>?,
) : () -> Unit {

    private fun completeChipLog() {
        when {
            error != null -> {
                // An unimplemented-service error is reported to the backend as unsupported, while
                // any other error is only logged.
                if (backend.isUnimplemented(error))
                    backend.chipLogUnsupported("the market service does not serve ChipTradeLog", null)
                else ExpansionMod.logger.warn("Market service chipTradeLog failed", error)
                future.complete(DealState.EMPTY)
            }
            list == null -> future.complete(DealState.EMPTY)
            else -> {
                // Mapping exceptions are caught here so the future is still completed, with the
                // empty state, instead of being left pending.
                future.complete(try {
                    DealState(true, MegaChipMappers.dealEntries(list))
                } catch (e: Exception) {
                    ExpansionMod.logger.warn("Could not map the chip deals log", e)
                    DealState.EMPTY
                })
            }
        }
    }

    override fun invoke() {
        completeChipLog()
    }
}
