/*
 * Gathers the lang keys used across the trade-block UI as compile-time string constants, each
 * built by appending a dotted suffix to PREFIX, so a key such as PICK_SLOT resolves to
 * gui.borealisexpansion.trading.blocks.pick.slot. Two lookup functions turn runtime values into
 * these keys: teleportMessage maps a warp result to a failure key, and availabilityMessage reduces
 * a listing's flag mask to a single reason key or null. Both functions return only constants
 * declared here.
 */
package unnamed

/**
 * Lang keys for the trade-block UI.
 */
object TradeStrings {
    /** Lang-key namespace shared by all trade-block UI. */
    const val PREFIX: String = "gui.borealisexpansion.trading.blocks."

    /**
     * Keys for the picker dialog; the sold, bought and filter variants further down (PICK_SOLD_TIP
     * onward) belong to the same pick group despite their position.
     */
    const val PICK_SLOT: String = PREFIX + "pick.slot"
    const val PICK_SLOT_HINT: String = PREFIX + "pick.slotHint"
    const val PICK_CLEAR: String = PREFIX + "pick.clear"
    const val PICK_TITLE: String = PREFIX + "pick.title"
    const val PICK_SEARCH: String = PREFIX + "pick.search"
    const val PICK_NO_MATCH: String = PREFIX + "pick.noMatch"
    const val PICK_CANCEL: String = PREFIX + "pick.cancel"
    const val PICK_SELLERS: String = PREFIX + "pick.sellers"
    const val PICK_UNSOLD: String = PREFIX + "pick.unsold"
    const val PICK_BUYERS: String = PREFIX + "pick.buyers"
    const val PICK_UNBOUGHT: String = PREFIX + "pick.unbought"
    const val PICK_UNTRADED: String = PREFIX + "pick.untraded"
    const val PICK_OTHER_TITLE: String = PREFIX + "pick.other.title"
    const val PICK_OTHER_SELLING: String = PREFIX + "pick.other.selling"
    const val PICK_OTHER_BUYING: String = PREFIX + "pick.other.buying"
    const val PICK_OTHER_NONE: String = PREFIX + "pick.other.none"
    /**
     * Section headings come in three forms each for selling and buying: the plain heading, a .for
     * variant and an .empty variant.
     */
    const val SECTION_SELLING: String = PREFIX + "section.selling"
    const val SECTION_SELLING_FOR: String = PREFIX + "section.selling.for"
    const val SECTION_SELLING_EMPTY: String = PREFIX + "section.selling.empty"
    const val SECTION_BUYING: String = PREFIX + "section.buying"
    const val SECTION_BUYING_FOR: String = PREFIX + "section.buying.for"
    const val SECTION_BUYING_EMPTY: String = PREFIX + "section.buying.empty"
    const val SECTION_EMPTY_FILTERED: String = PREFIX + "section.empty.filtered"
    /**
     * Filter keys share the filter. segment; FILTER_SOLD and FILTER_BOUGHT each have a matching
     * .tip key.
     */
    const val FILTER_OTHER: String = PREFIX + "filter.other"
    const val FILTER_PRESET: String = PREFIX + "filter.preset"
    const val FILTER_ANY: String = PREFIX + "filter.any"
    const val FILTER_BOREALICS: String = PREFIX + "filter.borealics"
    const val FILTER_SLOT: String = PREFIX + "filter.slot"
    const val FILTER_CLEAR: String = PREFIX + "filter.clear"
    const val FILTER_SOLD: String = PREFIX + "filter.sold"
    const val FILTER_SOLD_TIP: String = PREFIX + "filter.sold.tip"
    const val FILTER_BOUGHT: String = PREFIX + "filter.bought"
    const val FILTER_BOUGHT_TIP: String = PREFIX + "filter.bought.tip"
    const val FILTER_SECTION_CLEAR: String = PREFIX + "filter.section.clear"
    const val PICK_SOLD_TIP: String = PREFIX + "pick.sold.tip"
    const val PICK_BOUGHT_TIP: String = PREFIX + "pick.bought.tip"
    const val PICK_FILTER_CLEAR: String = PREFIX + "pick.filter.clear"
    const val PICK_FILTER_PENDING: String = PREFIX + "pick.filter.pending"
    const val PICK_NO_MATCH_FILTERED: String = PREFIX + "pick.noMatch.filtered"
    /**
     * EXPLORE_TRUNCATED and SECTION_TRUNCATED are separate keys, so the two truncation notices can
     * be worded independently.
     */
    const val EXPLORE: String = PREFIX + "explore"
    const val EXPLORE_HINT: String = PREFIX + "explore.hint"
    const val EXPLORE_PENDING: String = PREFIX + "explore.pending"
    const val EXPLORE_EMPTY: String = PREFIX + "explore.empty"
    const val EXPLORE_TRUNCATED: String = PREFIX + "explore.truncated"
    const val TRADES: String = PREFIX + "trades"
    const val TRADES_SAMPLE: String = PREFIX + "trades.sample"
    const val WARP: String = PREFIX + "warp"
    const val COMMISSION_SHORT: String = PREFIX + "commission.short"
    const val COMMISSION: String = PREFIX + "commission"
    const val DEMO: String = PREFIX + "demo"
    const val SECTION_TRUNCATED: String = PREFIX + "section.truncated"
    // Availability reasons, one per flag of the availability mask.
    const val AVAILABILITY_LOCKED: String = PREFIX + "availability.locked"
    /**
     * AVAILABILITY_EDIT and AVAILABILITY_EDIT_IN both answer the same flag; availabilityMessage
     * chooses between them by the inside count.
     */
    const val AVAILABILITY_EDIT: String = PREFIX + "availability.edit"
    const val AVAILABILITY_EDIT_IN: String = PREFIX + "availability.edit.in"
    const val AVAILABILITY_BLACKLISTED: String = PREFIX + "availability.blacklisted"
    const val AVAILABILITY_CONTAINER: String = PREFIX + "availability.container"
    const val AVAILABILITY_LIMIT: String = PREFIX + "availability.limit"
    const val AVAILABILITY_PRICE_FLOOR: String = PREFIX + "availability.priceFloor"
    const val AVAILABILITY_NO_STOCK: String = PREFIX + "availability.noStock"
    /** Fallback for a mask none of the known flags covers. */
    const val AVAILABILITY_UNKNOWN: String = PREFIX + "availability.unknown"
    // Teleport failure messages, one per failure reason.
    const val TELEPORT_NO_WARP: String = PREFIX + "teleport.noWarp"
    const val TELEPORT_DENIED: String = PREFIX + "teleport.denied"
    const val TELEPORT_WORLD_UNLOADED: String = PREFIX + "teleport.worldUnloaded"
    const val TELEPORT_UNSAFE: String = PREFIX + "teleport.unsafe"
    const val TELEPORT_DISABLED: String = PREFIX + "teleport.disabled"
    const val TELEPORT_STALE: String = PREFIX + "teleport.stale"
    const val TELEPORT_UNAVAILABLE: String = PREFIX + "teleport.unavailable"
    const val TELEPORT_UNKNOWN: String = PREFIX + "teleport.unknown"
    const val ERROR_TIMEOUT: String = PREFIX + "error.timeout"
    const val PENDING: String = PREFIX + "pending"
    const val IGNORE_ADD: String = PREFIX + "ignore.add"
    const val IGNORE_REMOVE: String = PREFIX + "ignore.remove"
    const val IGNORE_CAP: String = PREFIX + "ignore.cap"
    /**
     * TELEPORT and TELEPORT_MOCK share the teleport. segment with the failure keys above, but
     * teleportMessage never returns them.
     */
    const val TELEPORT: String = PREFIX + "teleport"
    const val TELEPORT_MOCK: String = PREFIX + "teleport.mock"

    /**
     * Maps a teleport failure reason to its lang key; null or any unlisted reason maps to the unknown key.
     */
    fun teleportMessage(reason: WarpResultMessage.Result?): String = when (reason) {
        // Each listed result maps one-to-one to its key; because of the else branch, a Result
        // constant with no branch here yields TELEPORT_UNKNOWN rather than a compile error.
        WarpResultMessage.Result.NO_SUCH_WARP -> TELEPORT_NO_WARP
        WarpResultMessage.Result.DENIED -> TELEPORT_DENIED
        WarpResultMessage.Result.WORLD_UNLOADED -> TELEPORT_WORLD_UNLOADED
        WarpResultMessage.Result.UNSAFE -> TELEPORT_UNSAFE
        WarpResultMessage.Result.DISABLED -> TELEPORT_DISABLED
        WarpResultMessage.Result.REFUSED_STALE -> TELEPORT_STALE
        WarpResultMessage.Result.UNAVAILABLE -> TELEPORT_UNAVAILABLE
        else -> TELEPORT_UNKNOWN
    }

    /** Availability mask → the reason string, or null when fully available. */
    fun availabilityMessage(flags: Int, inside: Int): String? {
        // The mask check runs first, so any flags value that ListingFlags.isWithinMask accepts
        // yields null even if bits tested below are set.
        if (ListingFlags.isWithinMask(flags)) return null
        // Flags are checked in a fixed priority order; the first set one decides the reason.
        return when {
            // Example: flags 0x44 has bits 4 and 0x40 set, and since bit 4 is tested first the
            // result is AVAILABILITY_BLACKLISTED, not AVAILABILITY_NO_STOCK, provided isWithinMask
            // rejected it.
            flags and 4 != 0 -> AVAILABILITY_BLACKLISTED
            flags and 1 != 0 -> AVAILABILITY_LOCKED
            flags and 0x40 != 0 -> AVAILABILITY_NO_STOCK
            flags and 0x10 != 0 -> AVAILABILITY_LIMIT
            flags and 8 != 0 -> AVAILABILITY_CONTAINER
            flags and 0x20 != 0 -> AVAILABILITY_PRICE_FLOOR
            // Bit 2 is tested last among the known bits, and only here does inside matter: flags 2
            // with inside 3 gives AVAILABILITY_EDIT_IN, while inside 0 or below gives
            // AVAILABILITY_EDIT. A value not accepted by the mask check that has none of the bits
            // 1 through 0x40 set, such as 0x80, falls through to AVAILABILITY_UNKNOWN.
            flags and 2 != 0 ->
                if (inside > 0) AVAILABILITY_EDIT_IN else AVAILABILITY_EDIT
            else -> AVAILABILITY_UNKNOWN
        }
    }
}
