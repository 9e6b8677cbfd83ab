package su.selleria.borealisexpansion.market.mega

import gg.borealis.megaserver.api.market.MarketCancelResult
import unnamed.MarketRejection
import unnamed.TradeOutcome2

/** Maps the mega server's answers to the market's own outcomes. */
object MegaOutcomes {
    fun cancelResult(dto: MarketCancelResult): TradeOutcome2 =
        if (dto.outcome == MarketCancelResult.Outcome.CANCELLED)
            TradeOutcome2.Completed(dto.listingId, dto.returned, dto.deliveredNow, dto.claimed)
        else TradeOutcome2.Rejected(MarketRejection.entries.firstOrNull { it.name == dto.reason } ?: MarketRejection.GENERIC)
}
