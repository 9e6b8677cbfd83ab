package su.selleria.borealisexpansion.market

import unnamed.ListingFilters

/** The sellers who can be reached now: the players online on this server. */
object SellerRoster {
    /** The lower-cased names of the players online now, or null while no server runs. */
    fun snapshot(): Set<String>? =
        MarketService.serverOrNull()?.func_184103_al()?.func_181057_v()
            ?.map { it.func_70005_c_() }
            ?.let(ListingFilters::lowerSet)
}
