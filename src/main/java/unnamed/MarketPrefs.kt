/*
 * Bundles market preferences, and DEFAULT leaves every list empty with ignoredPairsCap at 250, the
 * same as IgnoredPairSet.DEFAULT_CAP.
 */
package unnamed

class MarketPrefs(
    val favouriteTraders: List<String>,
    val ignoredWarps: List<String>,
    val savedShopSearches: List<ShopSearchPref>,
    val recentShopSearches: List<ShopSearchPref>,
    val savedBulkSearches: List<BulkSearchPref>,
    val recentBulkSearches: List<BulkSearchPref>,
    val ignoredOwners: List<String> = emptyList(),
    val ignoredPairs: List<CursorPair> = emptyList(),
    val ignoredPairsCap: Int = 250
) {
    companion object { @JvmField val DEFAULT = MarketPrefs(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), ignoredOwners = emptyList()) }
}
