/*
 * Function predicate accepting a value only when it is at most maxValue, inclusive.
 */
package unnamed

internal class LimitPredicate(private val maxValue: Long) : (Long) -> Boolean {
    override fun invoke(value: Long): Boolean = value <= maxValue
}
