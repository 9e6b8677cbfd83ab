package unnamed

/** The availability warning shown on a listing card. */
object StockWarnings {
    /** No warning while only the flags of [ListingFlags.FLAG_MASK] are set; else the generic "not available" one. */
    fun keyFor(flags: Int): String? =
        if (ListingFlags.isWithinMask(flags)) null else "gui.borealisexpansion.trading.blocks.availability.unknown"
}
