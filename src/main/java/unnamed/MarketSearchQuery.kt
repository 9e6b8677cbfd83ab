package unnamed

/**
 * Search query over the market listings. [sanitize] clamps a decoded query to the allowed bounds.
 */
class MarketSearchQuery(
    val whitelist: List<AffixRange> = emptyList(),
    val blacklist: List<String> = emptyList(),
    val sellerQuery: String = "",
    val excludedFlags: List<String> = emptyList(),
    val requiredFlags: List<String> = emptyList(),
    val priceLower: Long? = null,
    val priceUpper: Long? = null,
) {
    /**
     * True if some flag is both required and excluded, so the two flag filters together
     * cannot match any listing.
     */
    val hasRequiredExcludedFlag: Boolean
        get() = requiredFlags.isNotEmpty() && excludedFlags.isNotEmpty() &&
            requiredFlags.any { it in excludedFlags }

    /**
     * True if the query filters nothing: every whitelist entry has a blank id, no blacklist,
     * no seller, no flag filters and both price bounds unset.
     */
    val isEmptyQuery: Boolean
        get() = whitelist.all { it.affixId.isEmpty() } && blacklist.isEmpty() && sellerQuery.isEmpty() &&
            excludedFlags.isEmpty() && requiredFlags.isEmpty() && priceLower == null && priceUpper == null

    companion object SANITIZER {
        const val MAX_WHITELIST = 3
        const val MAX_BLACKLIST = 4
        const val MAX_SELLER_QUERY_LENGTH = 64

        @JvmField
        val DEFAULT = MarketSearchQuery()

        /**
         * Clamp a decoded request to the allowed bounds: drop blank ids, dedupe, cap the lists,
         * trim/cap the seller query, and drop a negative price bound. Keeps an absent (null) price
         * bound absent.
         */
        fun sanitize(query: MarketSearchQuery): MarketSearchQuery {
            // Ids are trimmed before the blank check and dedupe, so " x" and "x" count as one id
            // and the first keeps its range. For example, [" x", "x", "y", "z", "w"] becomes [x,
            // y, z].
            val whitelist = query.whitelist.mapNotNull {
                val s = it.affixId.trim()
                if (s.isNotEmpty()) {
                    AffixRange(s, it.lower, it.upper)
                } else {
                    null
                }
            }
                .distinctBy { it.affixId }.take(MAX_WHITELIST)
            val blacklist = query.blacklist.map { it.trim() }.filter { it.isNotEmpty() }
                .distinct().take(MAX_BLACKLIST)
            // Trimming comes before the cap, so leading spaces never use up the 64 characters.
            val sellerQuery = query.sellerQuery.trim().take(MAX_SELLER_QUERY_LENGTH)
            // A flag both required and excluded survives here and is reported by
            // hasRequiredExcludedFlag.
            val excludedFlags =
                query.excludedFlags.map { it.trim() }.filter { it.isNotEmpty() }.distinct().take(16)
            val requiredFlags =
                query.requiredFlags.map { it.trim() }.filter { it.isNotEmpty() }.distinct().take(16)
            // A negative bound becomes null, meaning unset, rather than zero.
            val priceLower = query.priceLower?.takeIf { it >= 0 }
            val priceUpper = query.priceUpper?.takeIf { it >= 0 }

            return MarketSearchQuery(
                whitelist,
                blacklist,
                sellerQuery,
                excludedFlags,
                requiredFlags,
                priceLower,
                priceUpper
            )
        }
    }
}
