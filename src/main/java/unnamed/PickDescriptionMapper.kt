/*
 * Builds a picker choice with up to two tooltip lines: a pair count, shown only when pairs exist,
 * and a network count.
 */
package unnamed

import net.minecraft.item.ItemStack

internal class PickDescriptionMapper(
    private val picks: PickerChoices,
) : (ItemStack) -> TradePicker.Choice {

    override fun invoke(item: ItemStack): TradePicker.Choice {
        val lines = ArrayList<String>(2)
        var valid = true

        // When pairs exist, an item with a count of 0 gets the none line and becomes invalid.
        if (picks.hasPairs) {
            val n = picks.countOf(item)
            lines += if (n > 0) TradingText.translate("gui.borealisexpansion.trading.bulk.pick.pairs", n)
            else TradingText.translate("gui.borealisexpansion.trading.bulk.pick.none")
            valid = n > 0
        }

        // The network line never affects validity and appears only for counts above zero.
        val network = picks.networkCount(item)
        if (network > 0) {
            lines += TradingText.translate("gui.borealisexpansion.trading.bulk.pick.network", BulkFormatter.formatCount(network))
        }
        return TradePicker.Choice(valid, lines)
    }
}
