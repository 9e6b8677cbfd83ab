package unnamed

import net.minecraft.item.ItemStack

internal class ContainsKeyMapper(private val keys: HashSet<ItemKey2>) : (ItemStack) -> BulkTradeUi.Status {
    override fun invoke(item: ItemStack): BulkTradeUi.Status {
        val key = ItemKeyForModId.getKey(item)
        val where = key != null && key in keys
        return BulkTradeUi.Status(where, if (where) emptyList() else listOf(translate("gui.borealisexpansion.trading.bulk.pick.otherNone")))
    }
}
