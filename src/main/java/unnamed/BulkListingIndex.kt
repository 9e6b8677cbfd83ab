/*
 * Indexes bulk listings by item key for listing counts and optional totals, and assembles an
 * ItemCatalog of distinct items. Both public build overloads feed the private build and differ
 * only in totals and the complete flag. Lookups turn a stack into a key first, so a stack with no
 * key or an unknown key gives zero.
 */
package unnamed

import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack

class BulkListingIndex private constructor(
    val snapshot: ItemCatalog,
    private val countById: Map<ItemKey2, Int>,
    private val totalById: Map<ItemKey2, Long>,
    val complete: Boolean
) {
    /**
     * Counts each listing whose owner or secondKey is this key: listings A→B and A→C give A 2, B 1
     * and C 1, and A→A gives A 2.
     */
    fun getCount(stack: ItemStack): Int {
        val key = ItemStackCodec.toKey(stack) ?: return 0
        return countById[key] ?: 0
    }

    fun totalOf(stack: ItemStack): Long {
        val key = ItemStackCodec.toKey(stack) ?: return 0L
        return totalById[key] ?: 0L
    }

    companion object {
        /**
         * With no totals, totalOf is always 0.
         */
        fun build(listings: List<BulkListing>): BulkListingIndex =
            build(listings, emptyMap(), complete = true)

        /**
         * Null totals become an empty map.
         */
        fun build(listings: List<BulkListing>, totalById: Map<ItemKey2, Long>?): BulkListingIndex =
            build(listings, totalById ?: emptyMap(), complete = false)

        // Counts listings per item key and gathers one catalog entry per distinct item,
        // taken from the listings, the totals, the player's inventory and the catalog.
        private fun build(listings: List<BulkListing>, totalById: Map<ItemKey2, Long>, complete: Boolean): BulkListingIndex {
            val counts = HashMap<ItemKey2, Int>()
            val items = ArrayList<CatalogEntry>()
            // addUnique and the catalog loop share this set, so the first source to supply a key
            // wins: listings, then totals, then inventory, then catalog.
            val seen = HashSet<Long>()

            fun addUnique(stack: ItemStack) {
                if (stack.func_190926_b() || stack.func_77942_o()) return
                val key = CatalogEntry.factory.keyOf(stack)
                if (!seen.add(key)) return
                items.add(CatalogEntry.factory.create(stack))
            }

            for (it in listings) {
                counts[it.owner] = (counts[it.owner] ?: 0) + 1
                counts[it.secondKey] = (counts[it.secondKey] ?: 0) + 1
                addUnique(ItemStackCodec.toStack(it.owner))
                addUnique(ItemStackCodec.toStack(it.secondKey))
            }
            totalById.keys.forEach { addUnique(ItemStackCodec.toStack(it)) }
            collectInventoryStacks().forEach { addUnique(it) }
            // Catalog entries are kept as they are and are deduplicated by entry.key.
            CatalogSource.catalog.items.forEach { entry ->
                if (!entry.stack.func_77942_o() && seen.add(entry.key)) items.add(entry)
            }
            return BulkListingIndex(ItemCatalog(items), counts, totalById, complete)
        }

        private fun collectInventoryStacks(): List<ItemStack> {
            // Gives an empty list when there is no player, and keeps the first slot per key in
            // slot order.
            val player = Minecraft.func_71410_x().field_71439_g ?: return emptyList()
            val map = LinkedHashMap<ItemKey2, ItemStack>()
            val slots = player.field_71071_by.field_70462_a
            for (i in slots.indices) {
                val stack = slots[i]
                if (stack.func_190926_b() || stack.func_77942_o()) continue
                val key = ItemStackCodec.toKey(stack) ?: continue
                if (map[key] == null) map[key] = ItemStackCodec.toStack(key)
            }
            return map.values.toList()
        }
    }
}
