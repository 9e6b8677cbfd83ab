package unnamed

import net.minecraft.item.ItemStack

internal class CollectResultMapper(
    private val summary: BulkTradeSummary,
) : (ItemStack) -> BulkTradeUi.Status {
    override fun invoke(item: ItemStack): BulkTradeUi.Status {
        val count = summary.countOf(item)
        val key = if (summary.isNetwork(item))
            "gui.borealisexpansion.trading.bulk.pick.network"
        else
            "gui.borealisexpansion.trading.bulk.create.palette.carried"
        return BulkTradeUi.Status(
            true,
            listOf(translate(key, BulkFormatter.formatCount(count))),
            count,
            BulkFormatter::formatCount
        )
    }
}
