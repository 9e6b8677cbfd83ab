package unnamed

import net.minecraft.item.ItemStack

/** What a shop search accepts in payment: anything, borealics, or one item. */
sealed class BlockFilter {
    object Any : BlockFilter()
    object Borealics : BlockFilter()
    class Item(val stack: ItemStack) : BlockFilter()
}
