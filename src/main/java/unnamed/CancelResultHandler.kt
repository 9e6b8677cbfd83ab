package unnamed

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.api.CancelResult

internal class CancelResultHandler(private val player: EntityPlayerMP) : (TradeOutcome2) -> Unit {
    override fun invoke(resume: TradeOutcome2): Unit = handle(resume)

    fun handle(resume: TradeOutcome2) {
        MarketService.send(player, MarketService.resultOf(resume as CancelResult))
        MarketService.sendSellerInfo(player)
    }

}
