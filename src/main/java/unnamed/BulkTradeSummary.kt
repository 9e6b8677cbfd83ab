package unnamed

import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack

/**
 * Rows for a bulk trade: the item list, the amount per item key, and the keys
 * whose amounts came from the requested map passed to [Builder.build].
 */
class BulkTradeSummary private constructor(
    val itemList: ItemList,
    private val countsByKey: Map<Long, Long>,
    private val keyIds: Set<Long>
) {

    val isEmpty: Boolean get() = itemList.size == 0

    /**
     * Stacks with no row give 0.
     */
    fun getCount(stack: ItemStack): Long = countsByKey[ItemSearchKey.computeKey(stack)] ?: 0L

    /**
     * This is true only for keys taken from the requested map, not for rows filled from the
     * inventory.
     */
    fun containsItem(stack: ItemStack): Boolean = ItemSearchKey.computeKey(stack) in keyIds

    companion object Builder {
        /**
         * Requested amount for [stack] from [demands] when positive, otherwise the
         * live main-inventory count. Empty, tagged or unkeyed stacks give 0.
         */
        fun demandFor(demands: Map<ItemKey2, Long>?, stack: ItemStack): Long {
            if (stack.func_190926_b() || stack.func_77942_o()) return 0L
            val key = ItemStackCodec.toKey(stack) ?: return 0L
            val demand = demands?.get(key)
            // A zero or negative request counts as no request and falls back to the live count.
            if (demand != null && demand > 0L) return demand
            return countInMain(key)
        }

        /**
         * Main-inventory totals per key over non-empty, untagged stacks, sorted.
         */
        private fun collectSortedCounts(): List<Pair<ItemKey2, Long>> {
            val player = Minecraft.func_71410_x().field_71439_g ?: return emptyList()
            val totals = LinkedHashMap<ItemKey2, Long>()
            for (i in 0 until player.field_71071_by.field_70462_a.size) {
                val stack = player.field_71071_by.field_70462_a[i]
                if (stack.func_190926_b() || stack.func_77942_o()) continue
                val key = ItemStackCodec.toKey(stack) ?: continue
                totals[key] = (totals[key] ?: 0L) + stack.func_190916_E().toLong()
            }
            // Sorting by itemId then meta gives a stable order independent of slot positions.
            return totals.entries.sortedWith(compareBy({ it.key.itemId }, { it.key.meta })).map { it.key to it.value }
        }

        /**
         * [countsByKey] maps each key to its requested amount; those rows come
         * first and their keys are recorded in the result's key set. Main-inventory
         * stacks not already listed follow with their live counts.
         */
        fun build(countsByKey: Map<ItemKey2, Long>?): BulkTradeSummary {
            val filtered = ArrayList<ItemSearchKey>()
            val perKey = HashMap<Long, Long>()
            val keyIds = HashSet<Long>()
            val seen = HashSet<Long>()

            val demandSorted = countsByKey
                ?.entries
                ?.sortedWith(compareBy({ it.key.itemId }, { it.key.meta }))
            // Requested rows are added first. Because addEntry skips keys already seen, a
            // requested amount wins over the live inventory count for the same key.
            demandSorted?.forEach { (key, desired) ->
                addEntry(seen, filtered, perKey, keyIds, key, desired, auto = true)
            }

            // Then the main-inventory stacks; keys already added above are skipped.
            for ((key, total) in collectSortedCounts()) {
                addEntry(seen, filtered, perKey, keyIds, key, total, auto = false)
            }

            return BulkTradeSummary(ItemList(filtered), perKey, keyIds)
        }

        /** Live amount for [key] in the main inventory. */
        private fun countInMain(key: ItemKey2): Long {
            val player = Minecraft.func_71410_x().field_71439_g ?: return 0L
            var total = 0L
            for (i in 0 until player.field_71071_by.field_70462_a.size) {
                val stack = player.field_71071_by.field_70462_a[i]
                if (stack.func_190926_b() || stack.func_77942_o()) continue
                if (ItemStackCodec.toKey(stack) == key) {
                    total += stack.func_190916_E().toLong()
                }
            }
            return total
        }

        /** Live amount for [key] in the offhand slot. */
        private fun countInExtra(key: ItemKey2): Long {
            val player = Minecraft.func_71410_x().field_71439_g ?: return 0L
            var total = 0L
            for (i in 0 until player.field_71071_by.field_184439_c.size) {
                val stack = player.field_71071_by.field_184439_c[i]
                if (stack.func_190926_b() || stack.func_77942_o()) continue
                if (ItemStackCodec.toKey(stack) == key) {
                    total += stack.func_190916_E().toLong()
                }
            }
            return total
        }

        /**
         * The total includes the main inventory plus the offhand, and is 0 with no player.
         */
        fun countTotal(key: ItemKey2): Long =
            countInMain(key) + countInExtra(key)

        /**
         * Requested amount for [key] from [demands], resolved against the live
         * total; the total is passed as 0 when [autoExpand] is true.
         */
        fun clampedDisplayedDemand(autoExpand: Boolean?, demands: Map<ItemKey2, Long>?, key: ItemKey2): Long {
            // When autoExpand is null or false, the live total over main inventory and offhand is
            // used.
            return BulkPricing.clampedAmount(autoExpand, demands?.get(key), if (autoExpand == true) 0L else countTotal(key))
        }

        private fun addEntry(
            seen: HashSet<Long>, filtered: ArrayList<ItemSearchKey>,
            perKey: HashMap<Long, Long>, keyIds: HashSet<Long>,
            key: ItemKey2, desired: Long, auto: Boolean
        ) {
            // Amounts of zero or less add no row. A requested key with amount 0 can still appear
            // later with its live count, but not in the key set.
            if (desired <= 0L) return
            val stack = ItemStackCodec.toStackOrEmpty(key)
            if (stack.func_190926_b() || stack.func_77942_o()) return
            val keyHash = ItemSearchKey.computeKey(stack)
            // Rows are deduplicated by search-key hash, and the first entry wins.
            if (!seen.add(keyHash)) return
            filtered.add(ItemSearchKey.create(stack))
            perKey[keyHash] = desired
            if (auto) keyIds.add(keyHash)
        }
    }
}
