/*
 * Reorders a list so items with a positive score come first, ordered by ScoreComparator, followed
 * by the other items in their original order. sortOfferList applies this to an ItemList's items.
 * It hands back the same ItemList when nothing scores. SortCache stores the last input, key and
 * result, and reuses that result only when both the list and the key are the identical objects.
 */
package unnamed

object OfferSorter {
    class ScoredItem<T>(
        val item: T,
        val score: Int,
    )

    /**
     * Puts the items with a positive score first, ordered by score, followed by the
     * remaining items in their original order. Returns [list] itself when no item scores.
     */
    fun <T> sortByScore(
        list: List<T>,
        function: (T) -> Int,
    ): List<T> {
        var index = 0
        val size = list.size
        /**
         * Each score is computed once and stored here, so the later loops never call function
         * again.
         */
        val scores = IntArray(size)
        var positiveCount = 0
        for (i in 0 until size) {
            val score = function(list.get(i))
            scores[i] = score
            if (score > 0) {
                positiveCount += 1
            }
        }
        /**
         * Returning the input instance itself lets sortOfferList detect "no change" by reference
         * identity.
         */
        if (positiveCount == 0) {
            return list
        }
        val scored = ArrayList<ScoredItem<T>>(positiveCount)
        for (i2 in 0 until size) {
            if (scores[i2] > 0) {
                scored.add(
                    ScoredItem(
                        list.get(i2),
                        scores[i2],
                    ),
                )
            }
        }
        /**
         * Example: scores [0, 3, -1, 5] keep indices 1 and 3 here, sorted by ScoreComparator;
         * indices 0 and 2 are appended afterwards in that order.
         */
        scored.sortWith(ScoreComparator())
        val result = ArrayList<T>(size)
        for (scoredItem in scored) {
            result.add(scoredItem.item)
        }
        /**
         * Appends every zero or negative item in input order, so the result has the same size as
         * the input.
         */
        while (index < size) {
            if (scores[index] <= 0) {
                result.add(
                    list.get(
                        index,
                    ),
                )
            }
            index += 1
        }
        return result
    }

    fun sortOfferList(
        offers: ItemList,
        function: (ItemSearchKey) -> Int,
    ): ItemList {
        val sortByScore = sortByScore(offers.items, function)
        // Identity holds only when sortByScore found no positive score, so the caller gets its own
        // ItemList back.
        if (sortByScore === offers.items) {
            return offers
        }
        return ItemList(sortByScore)
    }

    /** Keeps the last sorted result while the same input list and key are passed again. */
    class SortCache {
        private var lastInput: ItemList? = null
        private var lastKey: Any? = null
        private var result: ItemList? = null

        fun sortCached(
            offers: ItemList,
            key: Any,
            function: (ItemSearchKey) -> Int,
        ): ItemList {
            val cachedResult = result
            // Both checks use reference equality, so an equal but distinct key or list misses the
            // cache; the first call always sorts because result starts null.
            if (cachedResult != null && lastInput === offers && this.lastKey === key) {
                return cachedResult
            }
            val sorted = sortOfferList(offers, function)
            lastInput = offers
            lastKey = key
            result = sorted
            return sorted
        }
    }
}
