package unnamed

import net.minecraft.item.ItemStack

/**
 * Immutable wrapper around a list of [ItemEntry].
 */
class ItemList(val items: List<ItemEntry>) {

    val size: Int get() = items.size

    companion object {
        private val EMPTY: ItemList = ItemList(emptyList())

        fun empty(): ItemList = EMPTY

        /** Wraps each stack of [stacks] in an [ItemEntry]. */
        fun fromStacks(stacks: List<ItemStack>): ItemList {
            val entries = ArrayList<ItemEntry>(stacks.size)
            for (s in stacks) {
                entries.add(ItemEntry.of(s))
            }
            return ItemList(entries)
        }
    }
}
