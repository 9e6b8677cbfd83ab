package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.ChipMarketService
import su.selleria.borealisexpansion.market.SellerRoster

/**
 * Sends the requested listing page to the player, first storing the listings with the current
 * seller snapshot if there is one.
 */
internal class SellerSnapshotSender(
    private val player: EntityPlayerMP,
) : (SellerRequest) -> Unit {

    override operator fun invoke(request: SellerRequest) {
        // With no snapshot the premium filter is skipped and the listings go out unchanged.
        SellerRoster.snapshot()?.let { sellers ->
            ListingFilters.applyPremium(request.listings, sellers)
        }
        // Always sent, carrying the request's truncation flag.
        ChipMarketService.send(
            player,
            ShopListingsMessage.createLimited(request.isTruncated, request.listings),
        )
    }
}
