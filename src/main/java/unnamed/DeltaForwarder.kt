package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.api.ListingDelta

private class DeltaForwarder(private val receiver: MarketService) : (UUID, ListingDelta) -> Unit
{
    fun forwardDelta(uuid: UUID, delta: ListingDelta) = receiver.onDelta(uuid, delta)

    override fun invoke(uuid: UUID, delta: ListingDelta)
    {
        return forwardDelta(uuid, delta)
    }
}
