/*
 * Reduces a give/want count pair to lowest terms, then scales it back up as far as the divisor and
 * a one-billion ceiling on each side allow.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object ChipRatio {


    sealed class Ratio {
        data class Counts(val give: Long, val want: Long, val scaled: Boolean) : Ratio()
        object Unresolved : Ratio()
    }


    /**
     * Non-positive divisors fall back to 1000, and larger ones are capped at one billion.
     */
    fun normalize(divisor: Long): Long = if (divisor > 0L) min(divisor, 1_000_000_000L) else 1_000L

    fun computeRatio(giveCount: Long, wantCount: Long, divisor: Long): Ratio {
        if (giveCount < 1L || wantCount < 1L) return Ratio.Unresolved


        val g = gcd(giveCount, wantCount)
        val give = giveCount / g
        val want = wantCount / g


        // Example: give 4, want 6, divisor 3 gives g 2 and base 2:3, so scale is min(2, 1, …) = 1
        // and the result is Counts(2, 3, scaled=true).
        val scale = minOf(g, max(divisor, 0L) / give, 1_000_000_000L / give, 1_000_000_000L / want)
        if (scale < 1L) return Ratio.Unresolved
        return Ratio.Counts(give * scale, want * scale, scaled = scale < g)
    }

    private fun gcd(a: Long, b: Long): Long {
        var x = a
        var y = b
        while (y != 0L) {
            val t = x % y
            x = y
            y = t
        }
        return x
    }
}
