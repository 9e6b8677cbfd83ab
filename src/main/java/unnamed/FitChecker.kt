package unnamed

/**
 * Pure math: does a stock of [roundedBulk] * [unitSize] + [remainder] units cover [needed]?
 *
 * False when [needed] or [roundedBulk] is not positive.
 * Negative [unitSize] and [remainder] count as 0; the product is computed as a long.
 */
object FitChecker {

    fun canFit(needed: Int, unitSize: Int, roundedBulk: Int, remainder: Int): Boolean {
        if (needed <= 0) return false
        if (roundedBulk <= 0) return false
        // The product is taken as a long so large inputs cannot wrap, e.g. 100000 * 30000 =
        // 3,000,000,000 exceeds Int.
        return maxOf(0, unitSize).toLong() * roundedBulk + maxOf(0, remainder) >= needed
    }

}
