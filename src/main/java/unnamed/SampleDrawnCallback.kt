package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.shops.ShopAnswerCard
import su.selleria.borealisexpansion.shops.ShopIndexService

/**
 * Builds the views of a drawn explore sample within a view budget and sends them to [player];
 * a failed draw is warned about and sent as an empty sample.
 *
 * @param player the requesting player; the answer is ignored if it already left.
 */
internal class SampleDrawnCallback(private val player: EntityPlayerMP) : (List<ShopAnswerCard>?, Throwable?) -> Unit {
    override fun invoke(visible: List<ShopAnswerCard>?, failure: Throwable?) {
        if (player.func_193105_t()) return // left while the sample was in flight
        // Only warns: it falls through with a null list and sends an empty sample.
        if (failure != null) ShopIndexService.warnRateLimited(
            "explore",
            "an explore sample could not be drawn and was sent empty."
        )
        // Taken once the draw has arrived, so time spent drawing is not charged to the views.
        val startedAt = System.currentTimeMillis()
        // Fresh on every answer, so one sample never inherits another's spent budget.
        val viewBudget = intArrayOf(524288)
        val (views, partial) = ShopIndexService.viewsOf(visible ?: emptyList(), startedAt, viewBudget)
        ShopIndexService.send(player, ExploreSampleMessage(partial, views))
    }
}
