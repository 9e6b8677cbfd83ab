/*
 * Accepts every item as a valid choice with no tooltip lines.
 */
package unnamed

import net.minecraft.item.ItemStack

internal object DefaultTradeMapper : (ItemStack) -> TradePicker.Choice {
    override fun invoke(item: ItemStack) = TradePicker.Choice(true, emptyList())
}
