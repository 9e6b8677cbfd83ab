package unnamed

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.MarketService
internal class CancelResultHandler(private val player: EntityPlayerMP) : (TradeOutcome2) -> Unit {
    override fun invoke(resume: TradeOutcome2): Unit = handle(resume)

    fun handle(resume: TradeOutcome2) {
        MarketService.send(player, MarketService.resultOf(resume as TradeOutcome2))
        MarketService.sendSellerInfo(player)
    }

}
