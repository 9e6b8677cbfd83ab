package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode

/**
 * Step-size arithmetic for [ListingQuota] amounts.
 *
 * Decimal divisions use 12 significant digits, rounding half up.
 */
object QuotaMath {
    /**
     * Used only by percentOff for its division.
     */
    private val ctx = MathContext(12, RoundingMode.HALF_UP)

    /** The step size of an active quota, or zero when it is inactive. */
    fun valueOrZero(quota: ListingQuota): Long = if (quota.isClaimable()) quota.payStep() else 0L

    /** The largest amount for an active quota: whole tiers of the remainder times the step size. */
    fun tierValue(quota: ListingQuota): Long {
        if (!quota.isClaimable()) return 0L
        // Whole tiers only: remaining 250, tierHigh 100 and step 5 give 2 × 5 = 10.
        return multiplyDivide(quota.remaining / quota.tierHigh, quota.payStep(), 1L)
    }

    fun stepOf(quota: ListingQuota): Long = quota.payStep()

    fun floorToStep(quota: ListingQuota, amount: Long): Long {
        val step = stepOf(quota)
        // Rounds down to a whole step: step 5 turns 23 into 20; a non-positive step or amount
        // gives 0.
        return if (step <= 0L || amount <= 0L) 0L else amount / step * step
    }

    fun isMultipleOf(quota: ListingQuota, amount: Long): Boolean {
        val step = stepOf(quota)
        return step > 0L && amount > 0L && amount % step == 0L
    }

    fun resolve(quota: ListingQuota, amount: Long): StepRange {
        val tier = tierValue(quota)
        // An inactive quota or one without a whole tier yields an all-zero range.
        if (tier <= 0L) return StepRange(quota, 0L, 0L, BigDecimal.ZERO, BigDecimal.ZERO)

        // Clamp between one step and the tier value, then floor to a whole step.
        val lowBound = valueOrZero(quota)
        // With step 5 and tier 10, an amount of 3 becomes 5 and 23 becomes 10.
        val resolved = floorToStep(quota, amount.coerceIn(lowBound, tier))

        // Whole steps in the amount times tierHigh: amount 10, step 5, tierHigh 100 give 200.
        val steps = multiplyDivide(resolved / quota.payStep(), quota.tierHigh, 1L)
        val exact = Ratios.ratioRounded(resolved, quota.capacity, quota.level)
        return StepRange(quota, resolved, steps, exact, Ratios.ratio(resolved, steps))
    }

    private fun multiplyDivide(multiplicand: Long, multiplier: Long, divisor: Long): Long {
        // A zero divisor yields 0 instead of throwing.
        if (divisor == 0L) return 0L
        return BigInteger.valueOf(multiplicand)
            .multiply(BigInteger.valueOf(multiplier))
            .divide(BigInteger.valueOf(divisor))
            .toLong()
    }

    class StepRange internal constructor(
        val range: ListingQuota,
        val amount: Long,
        val steps: Long,
        val exact: BigDecimal,
        val rounded: BigDecimal
    ) {
        /** Whether [exact] equals [steps]. */
        val isExact: Boolean get() = exact.compareTo(BigDecimal.valueOf(steps)) == 0

        /** How far [steps] lies below [exact], in percent; zero when they are equal or [exact] is not positive. */
        val percentOff: Double by lazy(LazyThreadSafetyMode.NONE) {
            // Example: exact 4 and steps 3 give (1 − 0.75) × 100 = 25 percent.
            if (isExact || exact.signum() <= 0) 0.0
            else BigDecimal.ONE.subtract(BigDecimal.valueOf(steps).divide(exact, ctx))
                .multiply(BigDecimal.valueOf(100L)).toDouble()
        }

        /** [exact] rounded up to a whole number. */
        fun exactCeiling(): Long = exact.setScale(0, RoundingMode.CEILING).toLong()
    }
}
