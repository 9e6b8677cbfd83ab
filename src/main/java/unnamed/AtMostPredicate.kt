package unnamed

/**
 * `isAtMost(value)` — *at most [max]*, inclusive.
 */
internal class AtMostPredicate(private val max: Long) : (Long) -> Boolean {
    fun isAtMost(value: Long): Boolean = value <= max

    /**
     * Lets this be passed as a (Long) -> Boolean; equal to max passes.
     */
    override fun invoke(value: Long): Boolean = isAtMost(value)
}
