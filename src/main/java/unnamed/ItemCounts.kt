package unnamed

import kotlin.jvm.JvmField

/**
 * Per-item totals: for each [ItemKey2], two tallied figures (`count` and `progress`).
 *
 * Built by [fromEntries] or [fromSellersAndBuyers]. Starts as [EMPTY] (`ready = false`).
 */
internal class ItemCounts private constructor(
    private val counts: Map<ItemKey2, IntArray>,
    private val ready: Boolean,
) {
    /** Whether this view was built from data (false for [EMPTY]). */
    fun isReady(): Boolean = ready

    /** Tallied count for [key]; 0 if the key is absent. */
    fun countOf(key: ItemKey2): Int = counts[key]?.get(0) ?: 0

    /** Tallied progress for [key]; 0 if the key is absent. */
    fun progressOf(key: ItemKey2): Int = counts[key]?.get(1) ?: 0

    /** Whether any figure was tallied for [key]. */
    fun contains(key: ItemKey2): Boolean = counts.containsKey(key)

    companion object {
        /** Initial, not-yet-ready state. */
        @JvmField
        val EMPTY = ItemCounts(emptyMap(), ready = false)

        /** Sum the count and progress of each [TileSnapshot] per tile key into a ready view. */
        fun fromEntries(entries: List<TileSnapshot>): ItemCounts {
            // Presized from the entry count; duplicate tiles only reuse a cell.
            val map = HashMap<ItemKey2, IntArray>(entries.size * 2)
            for (entry in entries) {
                val cell = map.getOrPut(entry.tile) { IntArray(2) }
                // Slot 0, read by countOf, sums maxProgress rather than a separate count.
                cell[0] += entry.maxProgress
                cell[1] += entry.progress
            }
            return ItemCounts(map, ready = true)
        }

        /**
         * Fold the sellers' SELLS ledgers (slot 0) and the buyers' BUYS ledgers (slot 1)
         * into a ready view: each participant counts once per distinct key.
         *
         * Only stacked ledger cells whose stack maps to a key contribute.
         */
        fun fromSellersAndBuyers(sellers: List<Listing>, buyers: List<Listing>): ItemCounts {
            val map = HashMap<ItemKey2, IntArray>()
            tallyInto(map, sellers, Side.SELLS, countIndex = 0)
            tallyInto(map, buyers, Side.BUYS, countIndex = 1)
            return ItemCounts(map, ready = true)
        }

        private fun tallyInto(
            map: HashMap<ItemKey2, IntArray>,
            participants: List<Listing>,
            side: Side,
            countIndex: Int,
        ) {
            // Reused across participants and cleared each time, so a participant adds at most 1
            // per distinct key.
            val seen = HashSet<ItemKey2>()
            for (participant in participants) {
                seen.clear()
                for (trade in participant.trades) {
                    // Trades whose ledger on this side is not Stacked are skipped.
                    val entry = trade.ledgerFor(side) as? LedgerEntry.Stacked ?: continue
                    // The continue binds inside add's argument: a stack with no key adds nothing.
                    seen.add(ItemStackCodec.toKey(entry.stack) ?: continue)
                }
                // Keys first seen on either side get a fresh two-slot cell; the other slot stays
                // 0.
                for (key in seen) map.getOrPut(key) { IntArray(2) }[countIndex]++
            }
        }
    }
}
