/*
 * Marks an item valid only when its key is in the given set; otherwise the choice carries one
 * translated none line.
 */
package unnamed

import net.minecraft.item.ItemStack

internal class ContainsKeyMapper(private val keys: HashSet<ItemKey2>) : (ItemStack) -> TradePicker.Choice {
    override fun invoke(item: ItemStack): TradePicker.Choice {
        val key = ItemStackCodec.toKey(item)
        // A null key counts as absent, so the item is invalid.
        val where = key != null && key in keys
        return TradePicker.Choice(where, if (where) emptyList() else listOf(TradingText.translate("gui.borealisexpansion.trading.bulk.pick.otherNone")))
    }
}
