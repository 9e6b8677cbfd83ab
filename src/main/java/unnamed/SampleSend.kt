package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService

/**
 * Sends a listing sample to [player] unless they have disconnected. A set [error] is
 * logged first, and null [listings] are sent as an empty sample.
 */
internal class SampleSend(
    private val player: EntityPlayerMP,
    private val error: Throwable?,
    private val listings: List<ListingRow>?,
) : () -> Unit {
    override fun invoke() {
        if (player.func_193105_t()) return
        // Failure is logged but still answered, so the player receives an empty sample instead of
        // nothing.
        if (error != null) ExpansionMod.logger.error("Market sampleListings failed; sending an empty sample", error)
        // Null listings with no error are also sent as an empty sample.
        MarketService.send(player, SampleMessage(listings ?: emptyList()))
    }
}
