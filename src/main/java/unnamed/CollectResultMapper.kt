/*
 * Maps an item to an always-valid picker choice whose single tooltip line shows the item's summary
 * count; the count and its formatter are also passed on.
 */
package unnamed

import net.minecraft.item.ItemStack

internal class CollectResultMapper(
    private val summary: BulkTradeSummary,
) : (ItemStack) -> TradePicker.Choice {
    override fun invoke(item: ItemStack): TradePicker.Choice {
        val count = summary.getCount(item)
        // Items the summary contains get the network text, and all others get the carried text.
        val key = if (summary.containsItem(item))
            "gui.borealisexpansion.trading.bulk.pick.network"
        else
            "gui.borealisexpansion.trading.bulk.create.palette.carried"
        return TradePicker.Choice(
            true,
            listOf(TradingText.translate(key, BulkFormatter.formatCount(count))),
            count,
            BulkFormatter::formatCount
        )
    }
}
