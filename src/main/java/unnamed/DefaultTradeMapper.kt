package unnamed

import net.minecraft.item.ItemStack

internal object DefaultTradeMapper : (ItemStack) -> BulkTradeUi.Status {
    override fun invoke(item: ItemStack) = BulkTradeUi.Status(true, emptyList())
}
