/*
 * Forwards a UUID to the market service's seller-state-changed handler as a plain function.
 */
package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.MarketService

private class SellerStateChangedRef(private val receiver: MarketService) : (UUID) -> Unit {
    override fun invoke(id: UUID) = receiver.onSellerStateChanged(id)
}
