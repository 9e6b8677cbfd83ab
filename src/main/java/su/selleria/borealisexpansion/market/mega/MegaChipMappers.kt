package su.selleria.borealisexpansion.market.mega

import gg.borealis.megaserver.api.market.MarketChipBuyResult
import gg.borealis.megaserver.api.market.MarketChipCancelResult
import gg.borealis.megaserver.api.market.MarketChipCreateResult
import unnamed.ChipBuyOutcome
import unnamed.ChipCancelOutcome
import unnamed.ChipCreateOutcome
import unnamed.MarketRejection

/** Maps the mega server's chip market answers to the chip market's own outcomes. */
object MegaChipMappers {
    fun buyResult(dto: MarketChipBuyResult): ChipBuyOutcome =
        if (dto.outcome == MarketChipBuyResult.Outcome.BOUGHT)
            ChipBuyOutcome.Bought(dto.chipListingId, dto.sellerId, dto.price, dto.stackNbt ?: ByteArray(0))
        else ChipBuyOutcome.Failed(rejection(dto.reason))

    fun cancelResult(dto: MarketChipCancelResult): ChipCancelOutcome =
        if (dto.outcome == MarketChipCancelResult.Outcome.CANCELLED)
            ChipCancelOutcome.Cancelled(dto.chipListingId, dto.stackNbt ?: ByteArray(0))
        else ChipCancelOutcome.Failed(rejection(dto.reason))

    fun createResult(dto: MarketChipCreateResult): ChipCreateOutcome =
        if (dto.outcome == MarketChipCreateResult.Outcome.CREATED) ChipCreateOutcome.Created(dto.chipListingId)
        else ChipCreateOutcome.Failed

    private fun rejection(reason: String?): MarketRejection =
        MarketRejection.entries.firstOrNull { it.name == reason } ?: MarketRejection.GENERIC
}
