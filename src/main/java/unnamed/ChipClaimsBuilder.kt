package unnamed

import gg.borealis.megaserver.api.market.MarketChipClaimEntry
import java.util.UUID
import su.selleria.borealisexpansion.market.mega.MarketBufferStore
import su.selleria.borealisexpansion.market.mega.MegaChipMappers

/**
 * Builds the player's chip claims: the buffered chips first, each with
 * order id 0, then the given network claim entries.
 */
private class ChipClaimsBuilder(
    private val playerId: UUID,
) : (List<MarketChipClaimEntry>) -> List<ChipListing> {

    override fun invoke(mineChips: List<MarketChipClaimEntry>): List<ChipListing> {
        val chips = MarketBufferStore.chipsOf(playerId)
            .map { ChipListing(0L, it) }
        // Buffered chips stay ahead of the network entries, and nothing removes a chip that
        // appears in both lists.
        return chips + MegaChipMappers.claimEntries(mineChips)
    }
}
