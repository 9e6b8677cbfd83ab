/*
 * Bundles affixes, flags, a readiness switch and fee values, with affix lookup by id.
 */
package unnamed

class MarketListing(
    val affixes: List<AffixDef>,
    val flags: List<String>,
    private val ready: Boolean,
    val saleCommissionPercent: Int = 0,
    val pmListingFee: Int = 0
) {
    val isReady: Boolean
        get() = ready

    /**
     * First match wins on duplicate ids; null when absent.
     */
    fun findAffix(id: String): AffixDef? = affixes.firstOrNull { it.id == id }

    companion object {
        @JvmField
        val EMPTY = MarketListing(emptyList(), emptyList(), false)
    }
}
