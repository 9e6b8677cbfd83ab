/*
 * Tracks how much of a quota remains against its capacity, and derives ratio figures from level
 * and capacity. The ratio, pay rate, rounded ratio and tier index are each computed once on first
 * access and then cached with no locking. Claimability needs both a positive pay rate and enough
 * remaining to cover the receive step.
 */
package unnamed

import java.math.BigDecimal

class ListingQuota(
    val rank: Long,
    val item: ItemKey2,
    val capacity: Long,
    val requiredItem: ItemKey2,
    val level: Long,
    val tierLow: Long,
    startRemaining: Long = capacity,
) {
    /**
     * The starting value is clamped, so capacity 10 with start 15 gives 10, and start -3 gives 0.
     */
    var remaining: Long = startRemaining.coerceIn(0L, capacity)
        private set

    private val ratio by lazy(LazyThreadSafetyMode.NONE) { Ratios.ratio(level, capacity) }
    private val payRate by lazy(LazyThreadSafetyMode.NONE) { PayRatio.of(level, capacity) }
    private val roundedRatio by lazy(LazyThreadSafetyMode.NONE) { Ratios.roundToTwoDigits(ratio) }
    private val tierIndex by lazy(LazyThreadSafetyMode.NONE) { Ratios.leadingTwoDigits(ratio) }

    val tierHigh: Long
        get() = payRate.receiveStep

    /** Consumes quantity. */
    fun consume(amount: Long) {
        remaining = (remaining - amount).coerceAtLeast(0L)
    }

    fun ratio(): BigDecimal = ratio

    fun payRate(): PayRatio = payRate

    fun roundedRatio(): BigDecimal = roundedRatio

    fun tierIndex(): Int = tierIndex

    fun payStep(): Long = payRate.payStep

    /** Reports whether depleted. */
    fun isDepleted(): Boolean = remaining <= 0L

    /** Reports whether claimable. */
    fun isClaimable(): Boolean = payRate.isPositive && remaining >= tierHigh
}
