/*
 * Merges the claims buffered locally for one player with the claim entries returned by the market,
 * after mapping them through MegaMappers.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketClaimEntry
import java.util.UUID
import su.selleria.borealisexpansion.market.mega.MarketBufferStore
import su.selleria.borealisexpansion.market.mega.MegaCollect
import su.selleria.borealisexpansion.market.mega.MegaMappers

class ClaimMerger(private val playerId: UUID) : (List<MarketClaimEntry>?) -> List<ClaimedItem> {
    override operator fun invoke(list: List<MarketClaimEntry>?): List<ClaimedItem> {
        // A null list throws NullPointerException at the !!, after claimsOf has run, so merge
        // never runs.
        return MegaCollect.merge(
            MarketBufferStore.claimsOf(playerId),MegaMappers.claimEntries(list!!)
        )
    }
}
