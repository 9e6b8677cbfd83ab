/*
 * Filters the listings to active ones whose balance equals scale, sorts them with
 * LongKeyComparator, and exposes counts, the remaining total and pay values taken from scale.
 */
package unnamed

import java.math.BigDecimal

/**
 * Active listings narrowed to a single scale and sorted. The values derived from the scale's pay
 * are computed lazily.
 */
class ListingSet(
    val minBound: ItemKey2,
    val maxBound: ItemKey2,
    val scale: Balance,
    listings: List<ListingQuota>,
) {
    val entries: List<ListingQuota> =
        listings.filter { it.balance == scale && it.isActive }
            .sortedWith(LongKeyComparator())

    /**
     * Both lazies compute from rawPay on first read and skip locking, so they assume
     * single-threaded use.
     */
    private val roundedPay = lazy(LazyThreadSafetyMode.NONE) { PayMath.roundTwo(rawPay) }
    private val scaleDigits = lazy(LazyThreadSafetyMode.NONE) { PayMath.toScale(rawPay) }

    val rawPay: BigDecimal get() = scale.rawPay
    val pay: BigDecimal get() = roundedPay.value
    val payScale: Int get() = scaleDigits.value
    val zero: Long get() = scale.zero
    val payStep: Long get() = scale.payStep
    /**
     * Summed once at construction; with no entries it is 0.
     */
    val total: Long = entries.sumOf { it.remaining }

    val size: Int get() = entries.size
    val isEmpty: Boolean get() = entries.isEmpty()
    val firstEntry: ListingQuota? get() = entries.firstOrNull()
}
