/*
 * Wraps a receiver as a no-argument function that casts it to ChipMarketService and calls
 * onResync.
 */
package unnamed

import su.selleria.borealisexpansion.market.ChipMarketService

/**
 * Bound reference to [ChipMarketService.onResync].
 */
internal class ChipMarketResync(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as ChipMarketService).onResync()
    }
}
