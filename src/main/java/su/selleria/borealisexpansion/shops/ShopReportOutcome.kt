package su.selleria.borealisexpansion.shops

/** What the shops service did with a forwarded report. */
class ShopReportOutcome(
    val fencedDimensions: Set<Int>,
    val applied: Int,
    val refusedAtCapacity: Int,
    val isFailed: Boolean = false,
) {
    companion object {
        @JvmField
        val NOTHING = ShopReportOutcome(emptySet(), 0, 0)

        @JvmStatic
        fun failed(): ShopReportOutcome = ShopReportOutcome(emptySet(), 0, 0, true)
    }
}
