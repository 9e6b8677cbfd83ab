package su.selleria.borealisexpansion.market.mega

import gg.borealis.megaserver.api.market.MarketListingDelta
import gg.borealis.megaserver.api.market.MarketListingView
import gg.borealis.megaserver.api.market.MarketOwnListingView
import gg.borealis.megaserver.api.market.MarketSellerQuote
import unnamed.ItemKey2
import unnamed.ListingChange
import unnamed.ListingRow
import unnamed.OwnListing
import unnamed.SellerQuote
import unnamed.TradeLimits

/** Maps the mega server's bulk market answers to the market's own types. */
object MegaMappers {
    fun sellerQuote(dto: MarketSellerQuote): SellerQuote =
        SellerQuote(dto.nextCommission, dto.balance, dto.isMoneyAvailable, dto.activeListings)

    /** A listing as the wire carries it: give key and count, want key and count, the give items still open. */
    private fun listingView(dto: MarketListingView): ListingRow =
        ListingRow(
            dto.listingId,
            ItemKey2(dto.giveItemId, dto.giveMeta),
            dto.giveCount,
            ItemKey2(dto.wantItemId, dto.wantMeta),
            dto.wantCount,
            dto.remaining,
            dto.createdAt,
        )

    fun listingViews(dtos: List<MarketListingView>): List<ListingRow> = dtos.map(::listingView)

    fun ownListingViews(dtos: List<MarketOwnListingView>): List<OwnListing> =
        dtos.map { OwnListing(listingView(it.listing).toListingQuota(), TradeLimits.OrderState.valueOf(it.state.name)) }

    /** The change of one listing, under its give item; null when a creation carries no listing. */
    fun listingDelta(dto: MarketListingDelta): ListingChange? {
        val key = ItemKey2(dto.giveItemId, dto.giveMeta)
        return when (dto.kind) {
            MarketListingDelta.Kind.CREATED -> dto.listing?.let { ListingChange.Created(key, listingView(it)) }
            MarketListingDelta.Kind.UPDATED -> ListingChange.Updated(key, dto.listingId, dto.remaining)
            MarketListingDelta.Kind.REMOVED -> ListingChange.Removed(key, dto.listingId)
        }
    }
}
