package unnamed

/**
 * Ranks the item keys of market offers for the offer form.
 */
object OfferRanker {
    const val SELECTED_BONUS = 1_000_000

    /**
     * Scores each key on [side] of [offers]. Earlier offers in the list add more, an offer
     * whose other side is [selected] adds [SELECTED_BONUS], and the scores of one key add up.
     */
    fun rankOffers(offers: List<LogEntry>, side: BulkDraft.Side, selected: ItemKey2?): Map<ItemKey2, Int> {
        val distMap = HashMap<ItemKey2, Int>()
        val total = offers.size
        offers.forEachIndexed { i, offer ->
            val (sellKey, sellCountKey) = when (side) {
                BulkDraft.Side.GIVE -> offer.soldKey to offer.receivedKey
                BulkDraft.Side.WANT -> offer.receivedKey to offer.soldKey
            }
            // With 3 offers the first adds 3 and the last adds 1. The bonus outweighs position
            // scores unless offers number about a million.
            val score = (total - i) + (if (selected != null && sellCountKey == selected) SELECTED_BONUS else 0)
            distMap[sellKey] = (distMap[sellKey] ?: 0) + score
        }
        return distMap
    }

    /** Sorts an [ItemList] by [rankOffers], keeping the last ranking until its input changes. */
    class Ranker {
        private val offerFilter = OfferSorter.SortCache()
        private var lastInput: Input? = null
        private var lastRanking: Map<ItemKey2, Int> = emptyMap()

        fun rank(source: ItemList, offers: List<LogEntry>, side: BulkDraft.Side, selected: ItemKey2?): ItemList {
            // Rank again only when the offer count, the newest offer or the selected key changes
            val input = Input(offers.size, offers.firstOrNull(), selected)
            // The newest offer is compared with equals, so an edit elsewhere in a same-size list
            // keeps the old ranking.
            if (input != lastInput) {
                lastInput = input
                lastRanking = OfferRanker.rankOffers(offers, side, selected)
            }
            // With no offers there is nothing to rank, and source comes back unsorted.
            if (lastRanking.isEmpty()) {
                return source
            }
            // Copied to a local so the key lambda reads this call's ranking.
            val ranking = lastRanking
            // Stacks with no key, or with keys absent from the ranking, score 0.
            return offerFilter.sortCached(source, ranking) { entry ->
                ItemStackCodec.toKey(entry.stack)?.let { ranking[it] } ?: 0
            }
        }

        private data class Input(val size: Int, val newest: LogEntry?, val chosen: ItemKey2?)
    }
}
