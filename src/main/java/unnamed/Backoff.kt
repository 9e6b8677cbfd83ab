package unnamed

/**
 * Attempts of 1 or less, including zero and negatives, all get BASE_TICKS.
 */
object Backoff {
    // Doubles the delay for each attempt after the first, capped at MAX_TICKS.
    fun backoffTicks(attempt: Int): Long {
        if (attempt <= 1) {
            return BASE_TICKS
        }

        // Capping the shift at 16 keeps the Long positive. For example, attempt 3 gives 80 ticks
        // and attempt 7 gives 1280, clamped to 1200.
        var backOff = BASE_TICKS shl (attempt - 1).coerceAtMost(16)
        return if (backOff > 0 && backOff <= MAX_TICKS) backOff else MAX_TICKS
    }

    private const val BASE_TICKS: Long = 20L
    private const val MAX_TICKS: Long = 1200L
}
