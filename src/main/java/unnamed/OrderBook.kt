package unnamed

import java.math.BigDecimal

/**
 * The listings of one pair at one rate that a bulk buy fills against, best first: [item] is what the buyer gets,
 * [requiredItem] what he pays with; [lot] is the buy grid (the listings' pay step) and [scaleMax] what one lot costs.
 */
class OrderBook(
    val levels: List<ListingQuota>,
    val lot: Long,
    val scaleMax: Long,
    val item: ItemKey2,
    val requiredItem: ItemKey2,
) {
    val isEmpty: Boolean get() = levels.isEmpty()

    val orderCount: Int get() = levels.size

    val ratio: BigDecimal get() = Ratios.ratio(lot, scaleMax)
}
