package unnamed

import net.minecraft.item.ItemStack

/**
 * Immutable wrapper around a list of [ItemSearchKey].
 */
class ItemList(val items: List<ItemSearchKey>) {

    val size: Int get() = items.size

    companion object {
        /**
         * One shared instance is returned for every empty list.
         */
        private val EMPTY: ItemList = ItemList(emptyList())

        fun empty(): ItemList = EMPTY

        /** Wraps each stack of [stacks] in an [ItemSearchKey]. */
        fun fromStacks(stacks: List<ItemStack>): ItemList {
            // One key per stack, in order, with duplicates kept.
            val entries = ArrayList<ItemSearchKey>(stacks.size)
            for (s in stacks) {
                entries.add(ItemSearchKey.create(s))
            }
            return ItemList(entries)
        }
    }
}
