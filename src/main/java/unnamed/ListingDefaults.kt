/*
 * Holds one MarketListing, built when the object is first used, from all registry modifiers and
 * the normalized known chip ids, which are also exposed as the default categories.
 */
package unnamed

object ListingDefaults {
    private val knownIds = ChipRegistry.normalize(ChipRegistry.getKnownIds())
    const val DEFAULT_PAGE_SIZE: Int = 10
    const val MAX_PAGE_SIZE: Int = 100

    private val settings =
        MarketListing(
            affixes = ModifierRegistry.all,
            flags = knownIds,
            ready = true,
            saleCommissionPercent = DEFAULT_PAGE_SIZE,
            pmListingFee = MAX_PAGE_SIZE,
        )

    val defaultCategories: List<String>
        get() = knownIds

    fun currentSettings(): MarketListing = settings
}
