package su.selleria.borealisexpansion.market.mega

import gg.borealis.megaserver.api.market.MarketCancelResult
import unnamed.MarketRejection
import unnamed.ListingCancelOutcome

/** Maps the mega server's answers to the market's own outcomes. */
object MegaOutcomes {
    fun cancelResult(dto: MarketCancelResult): ListingCancelOutcome =
        if (dto.outcome == MarketCancelResult.Outcome.CANCELLED)
            ListingCancelOutcome.Completed(dto.listingId, dto.returned, dto.deliveredNow, dto.claimed)
        else ListingCancelOutcome.Rejected(MarketRejection.entries.firstOrNull { it.name == dto.reason } ?: MarketRejection.GENERIC)
}
