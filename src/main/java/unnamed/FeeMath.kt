package unnamed

/**
 * Percent fee arithmetic.
 */
object FeeMath {
    /** Inclusive bounds for the fee percent. */
    const val CONFIG_MIN_PERCENT = 0
    const val CONFIG_MAX_PERCENT = 100

    const val ZERO_PERCENT_THRESHOLD_PPM: Int = 4

    /**
     * Out-of-range percents are clamped, so 150 acts as 100 and -5 as 0. For example,
     * percentOf(999, 7) = 6993 / 100 = 69.
     */
    fun clampPercent(percent: Int): Int = percent.coerceIn(CONFIG_MIN_PERCENT, CONFIG_MAX_PERCENT)

    /** True when the clamped percent is positive. */
    fun isPositive(percent: Int): Boolean = clampPercent(percent) > 0

    /** The fee on [proceeds] at the clamped [percent], rounded down; zero for non-positive proceeds. */
    fun percentOf(proceeds: Long, percent: Int): Long = if (proceeds <= 0) 0L else proceeds * clampPercent(percent) / 100

    /** What remains of [proceeds] after the fee. */
    fun remainderAfter(proceeds: Long, percent: Int): Long = if (proceeds <= 0) 0L else proceeds - percentOf(proceeds, percent)

    /**
     * Inclusive, so a ppm of exactly 4 meets it.
     */
    fun meetsZeroThreshold(ppm: Int): Boolean = ppm >= ZERO_PERCENT_THRESHOLD_PPM
}
