package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.api.CreateResult

class SendTradeResult(private val player: EntityPlayerMP) : (CreateOutcome) -> Unit {
    override fun invoke(result: CreateOutcome) {
        MarketService.send(player, MarketService.resultOf(result as CreateResult))
        MarketService.sendSellerInfo(player)
    }
}
