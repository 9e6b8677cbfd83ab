/*
 * Extension turning megaserver listing views into listing rows via MegaMappers.listingViews.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketListingView
import su.selleria.borealisexpansion.market.mega.MegaMappers

fun List<MarketListingView>.toListingViews(): List<ListingRow> = MegaMappers.listingViews(this)
