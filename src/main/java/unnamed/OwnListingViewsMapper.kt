/*
 * Wraps MegaMappers.ownListingViews as a function value that turns own-listing views into
 * OwnListing objects.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketOwnListingView
import su.selleria.borealisexpansion.market.mega.MegaMappers

/** Maps own listing views into OwnListings through [MegaMappers]. */
private class OwnListingViewsMapper(
    private val receiver: MegaMappers,
) : (List<MarketOwnListingView>) -> List<OwnListing> {
    override fun invoke(list: List<MarketOwnListingView>): List<OwnListing> = receiver.ownListingViews(list)
}
