/*
 * Holds whether deals are available together with the deal entries; EMPTY means unavailable with
 * no entries.
 */
package unnamed

class DealState(
    val available: Boolean,
    val deals: List<BenefitEntry>,
) {
    companion object {
        @JvmField
        val EMPTY = DealState(false, emptyList())
    }
}
