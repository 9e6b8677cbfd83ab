/*
 * Forwards each (uuid, outcome) call to MarketService.onArrivalDrained. The outcome is cast to
 * ClaimResult, so any other ClaimOutcome throws ClassCastException.
 */
package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.api.ClaimResult

class ArrivalForwarder(private val receiver: MarketService) : Function2<UUID, ClaimOutcome, Unit> {
    override fun invoke(uuid: UUID, claim: ClaimOutcome) = forwardArrivalDrained(uuid, claim)
    private fun forwardArrivalDrained(uuid: UUID, claim: ClaimOutcome) =
        receiver.onArrivalDrained(uuid, claim as ClaimResult)
}
