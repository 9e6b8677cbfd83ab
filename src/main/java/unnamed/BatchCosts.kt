package unnamed

/**
 * Shared batch-fee and basket-validation math.
 */
object BatchCosts {
    /** Exclusive upper bound checked by [fitsBatch]. */
    const val MAX_BATCH = 500

    /** Number of units per fee step in [costForCount]. */
    const val BASE_COUNT = 5

    /**
     * Fee per step in [costForCount].
     */
    const val BASE_FEE: Long = 5

    /** [fee] times one more than the number of whole [perBatch] groups in [units] (a non-positive [perBatch] counts as 1); 0 when [fee] is not positive, [Long.MAX_VALUE] on overflow. */
    fun totalCost(units: Long, fee: Long, perBatch: Int): Long {
        if (fee <= 0)
            return 0
        val cap = if (perBatch <= 0) 1L else perBatch.toLong()
        val n = units.coerceAtLeast(0) / cap
        // n + 1 would overflow here. This happens only when cap is 1 and units is Long.MAX_VALUE.
        if (n == Long.MAX_VALUE)
            return Long.MAX_VALUE
        val batches = n + 1
        // Checked by division so that batches * fee cannot wrap.
        if (batches > Long.MAX_VALUE / fee)
            return Long.MAX_VALUE // total clamps rather than wraps
        return batches * fee
    }

    /**
     * Worked example: i = 12 gives 12 / 5 = 2 whole groups, so 3 steps × 5 = 15. i = 0 gives 5,
     * and negative counts cost the same as 0.
     */
    fun costForCount(i: Int): Long = totalCost(i.toLong(), BASE_FEE, BASE_COUNT)

    /** Cost of creating the [creationIndex]-th (1-based) batch — a thin view over [costForCount]. */
    fun costForIndex(creationIndex: Int): Long = costForCount(creationIndex.coerceAtLeast(1) - 1)

    /**
     * Exclusive bound, so a count of exactly 500 is rejected.
     */
    fun fitsBatch(count: Int): Boolean = count < MAX_BATCH

    /** Whether [a] and [b] are equal. */
    fun sameItem(a: ItemKey2, b: ItemKey2): Boolean = a == b

    /**
     * Pre-flight check for a batch: returns the first reason it is rejected, or null when it may go ahead.
     */
    fun validate(itemA: ItemKey2?, amountA: Long, itemB: ItemKey2?, amountB: Long, rawStash: Int, stashOcrValid: Boolean): RejectionReason? = when {
        // Order sets which reason is reported first. The null check must come before sameItem,
        // which needs both keys non-null.
        itemA == null || itemB == null -> RejectionReason.MISSING_ITEM
        !stashOcrValid -> RejectionReason.NBT
        sameItem(itemA, itemB) -> RejectionReason.SAME_ITEM
        amountA < 1 || amountB < 1 -> RejectionReason.COUNT
        !fitsBatch(rawStash) -> RejectionReason.REJECTED
        else -> null
    }

}
