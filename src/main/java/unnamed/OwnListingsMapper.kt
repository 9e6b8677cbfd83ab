/*
 * Adapts a MegaChipMappers into a function value that turns a nullable list of own-listing views
 * into market listings by delegating to it.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketOwnChipListingView
import su.selleria.borealisexpansion.market.mega.MegaChipMappers

/** Maps own-listing views through [MegaChipMappers.ownListingViews]. */
private class OwnListingsMapper(val receiver: MegaChipMappers) :
    (List<MarketOwnChipListingView>?) -> List<MarketListing> {
    override fun invoke(listings: List<MarketOwnChipListingView>?): List<MarketListing> =
        receiver.ownListingViews(listings)
}
