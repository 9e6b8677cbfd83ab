/*
 * Forwards each listing change, with its UUID, to the market service's onDelta.
 */
package unnamed

import java.util.UUID
import su.selleria.borealisexpansion.market.MarketService
private class MarketDeltaListener(private val receiver: MarketService) : (UUID, ListingChange) -> Unit {
    override fun invoke(side: UUID, change: ListingChange) {
        receiver.onDelta(side, change)
    }
}
