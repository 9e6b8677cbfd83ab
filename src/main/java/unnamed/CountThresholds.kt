/*
 * Count helpers where negatives count as zero and four is the threshold.
 */
package unnamed

object CountThresholds {

    const val ZERO = 0

    const val THRESHOLD = 4

    fun clampNonNegative(n: Int): Int = if (n < ZERO) ZERO else n

    fun isPositive(n: Int): Boolean = clampNonNegative(n) > ZERO

    /**
     * No clamping here, so a negative count is simply below the threshold.
     */
    fun isAtThreshold(n: Int): Boolean = n >= THRESHOLD
}
