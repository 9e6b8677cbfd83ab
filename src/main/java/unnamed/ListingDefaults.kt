package unnamed

object ListingDefaults {
    private val knownIds = ChipRegistry.chooseLimit(ChipRegistry.knownIds)
    const val DEFAULT_PAGE_SIZE: Int = 10
    const val MAX_PAGE_SIZE: Int = 100

    private val settings =
        MarketListing(
            listOf = ModifierRegistry.all,
            catalog = knownIds,
            persist = true,
            pageSize = DEFAULT_PAGE_SIZE,
            maxPageSize = MAX_PAGE_SIZE,
        )

    val defaultCategories: List<String>
        get() = knownIds

    fun currentSettings(): MarketListing = settings
}
