/*
 * Callback for a listing-cancel outcome. It sends the player the result that MarketService derives
 * from the outcome, then refreshed seller info, in that order.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.MarketService
internal class CancelResultHandler(private val player: EntityPlayerMP) : (ListingCancelOutcome) -> Unit {
    override fun invoke(resume: ListingCancelOutcome): Unit = handle(resume)

    fun handle(resume: ListingCancelOutcome) {
        MarketService.send(player, MarketService.resultOf(resume))
        MarketService.sendSellerInfo(player)
    }

}
