/*
 * Holds listing filter helpers that check minimum counts and match names case-insensitively,
 * lowercasing with the root locale so results do not change with the default locale.
 */
package unnamed

import java.util.Locale

object ListingFilters {

    const val MIN_COUNT: Int = 1

    fun isPositive(count: Int): Boolean = count >= MIN_COUNT

    fun lowerSet(keys: Iterable<String>): Set<String> {
        val out = HashSet<String>()
        for (key in keys) {
            if (key.isNullOrEmpty()) continue
            out.add(key.lower())
        }
        return out
    }

    /**
     * A null or empty key counts as contained, so applyPremium marks a listing with no seller name
     * as online.
     */
    fun containsLower(set: Set<String>, key: String?): Boolean =
        key.isNullOrEmpty() || set.contains(key.lower())

    fun applyPremium(listings: List<ShopListing>, premiumSet: Set<String>) {
        for (listing in listings) {
            listing.online = containsLower(premiumSet, listing.sellerName)
        }
    }

    private fun String.lower(): String = lowercase(Locale.ROOT)
}
