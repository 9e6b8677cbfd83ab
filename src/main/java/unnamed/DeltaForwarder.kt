/*
 * Adapts MarketService.onDelta to a two-argument function, passing each UUID and ListingChange
 * straight to the receiver.
 */
package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.MarketService
private class DeltaForwarder(private val receiver: MarketService) : (UUID, ListingChange) -> Unit
{
    fun forwardDelta(uuid: UUID, delta: ListingChange) = receiver.onDelta(uuid, delta)

    override fun invoke(uuid: UUID, delta: ListingChange)
    {
        return forwardDelta(uuid, delta)
    }
}
