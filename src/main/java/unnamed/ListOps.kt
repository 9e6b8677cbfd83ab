/*
 * Helpers over listing quotas that treat each quota's item and required item together as one pair
 * key. They count distinct pairs, drop quotas whose pair matches a predicate, test a fill ratio,
 * and merge new quotas into existing ones under a cap on distinct pairs.
 */
package unnamed

object ListOps {

    const val DEFAULT_SHARE = 0.2
    const val DEFAULT_COUNT = 2

    private const val RATIO = 0.8

    private val ListingQuota.primaryKey: ItemKey2 get() = item
    private val ListingQuota.secondaryKey: ItemKey2 get() = requiredItem

    fun countUniquePairs(list: List<ListingQuota>): Int =
        list.mapTo(HashSet()) { it.primaryKey to it.secondaryKey }.size

    fun rejectMatching(
        list: List<ListingQuota>,
        predicate: (ItemKey2, ItemKey2) -> Boolean,
    ): List<ListingQuota> =
        list.filterNot { predicate(it.primaryKey, it.secondaryKey) }

    /**
     * Below means filled is under 80% of quota, and a zero or negative quota never counts. For
     * example, quota 10 gives 8.0, so 7 is below and 8 is not.
     */
    fun isBelowRatio(filled: Int, quota: Int): Boolean =
        quota > 0 && filled < quota * RATIO

    /**
     * Keeps every existing quota in order, then appends additions that pass the predicate test. A
     * pair already present in existing is skipped, but a pair first brought in by an addition may
     * repeat. For example, with maxUnique 2, existing {A} and additions A, B, B, C, the result
     * adds B twice and skips A and C.
     */
    fun selectUniqueLimited(
        existing: List<ListingQuota>,
        additions: List<ListingQuota>,
        maxUnique: Int,
        predicate: (ItemKey2, ItemKey2) -> Boolean,
    ): List<ListingQuota> {
        val result = mutableListOf<ListingQuota>()
        val uniqueKeys = LinkedHashSet<Pair<ItemKey2, ItemKey2>>()

        for (listItem in existing) {
            val key = listItem.primaryKey to listItem.secondaryKey
            uniqueKeys += key
            result += listItem
        }

        val selected = HashSet<Pair<ItemKey2, ItemKey2>>()
        for (listItem in additions) {
            val key = listItem.primaryKey to listItem.secondaryKey
            if (predicate(key.first, key.second)) continue
            if (key in uniqueKeys && key !in selected) continue
            if (key !in selected) {
                // If existing already holds maxUnique or more pairs, no new pair is accepted.
                if (uniqueKeys.size >= maxUnique) continue
                uniqueKeys += key
                selected += key
            }
            result += listItem
        }

        return result
    }
}
