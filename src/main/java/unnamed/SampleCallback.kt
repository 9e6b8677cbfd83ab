/*
 * Builds a SampleSend from the player, list and error, then passes it to s.func_152344_a when a
 * server exists and s.func_152345_ab() is false, and runs it directly otherwise.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.MarketService

class SampleCallback(private val player: EntityPlayerMP) : Function2<List<ListingRow>?, Throwable?, Unit> {
    override fun invoke(list: List<ListingRow>?, e: Throwable?) {
        val send = SampleSend(player, e, list)
        val s = MarketService.serverOrNull()
        if (s != null && !s.func_152345_ab()) s.func_152344_a { send() } else send()
    }
}
