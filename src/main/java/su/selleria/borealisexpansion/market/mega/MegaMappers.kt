package su.selleria.borealisexpansion.market.mega

import gg.borealis.megaserver.api.market.MarketSellerQuote
import unnamed.SellerQuote

/** Maps the mega server's bulk market answers to the market's own types. */
object MegaMappers {
    fun sellerQuote(dto: MarketSellerQuote): SellerQuote =
        SellerQuote(dto.nextCommission, dto.balance, dto.isMoneyAvailable, dto.activeListings)
}
