package unnamed

import java.util.LinkedHashSet

/**
 * Sample shop listings, time-stamped as if posted a while ago.
 */
object ShopListings {

    private const val MINUTE_MILLIS = 60_000L

    /**
     * Ordered newest first: 3 minutes, about 2 hours, 26 hours, 3 days and 6 days ago.
     */
    private val TEMPLATES = listOf(
        Template(TradeSide.BOUGHT, isMirrored = true, isSealed = false, minutesAgo = 3),
        Template(TradeSide.SOLD, isMirrored = false, isSealed = true, minutesAgo = 125),
        Template(TradeSide.BOUGHT, isMirrored = false, isSealed = false, minutesAgo = 26 * 60),
        Template(TradeSide.SOLD, isMirrored = true, isSealed = true, minutesAgo = 3 * 24 * 60),
        Template(TradeSide.SOLD, isMirrored = false, isSealed = false, minutesAgo = 6 * 24 * 60),
    )

    /**
     * The shop listings, in display order. Each template borrows a generated chip, with its
     * "mirrored"/"sealed" tags set from the template, placed `minutesAgo` ago.
     */
    fun buildListings(): List<TradeLogRecord> {
        val now = System.currentTimeMillis()
        // Three candidates per template leave spare ones after pm chips are dropped. If every chip
        // is dropped, the modulo below divides by zero and throws.
        val chips = OfferGenerator.generateListings(TEMPLATES.size * 3).filterNot { it.pm }
        return TEMPLATES.mapIndexed { i, t ->
            val source = chips[i % chips.size]
            // The copy keeps the source's flag order and leaves source.flags unchanged. The two
            // tags are re-added at the end.
            val tags = LinkedHashSet(source.flags)
            tags.remove("mirrored")
            tags.remove("sealed")
            if (t.isMirrored) tags.add("mirrored")
            if (t.isSealed) tags.add("sealed")
            val chip = ChipListing(source.chipListingId, source.seller, source.price, source.tier, tags, source.lines, source.stackNbt)
            // Only SOLD records carry FeeMath.remainderAfter(price, 10). For example, 125 minutes
            // ago is 7,500,000 ms before now.
            TradeLogRecord(t.kind, chip, if (t.kind == TradeSide.SOLD) FeeMath.remainderAfter(chip.price, 10) else 0L, now - t.minutesAgo * MINUTE_MILLIS)
        }
    }

    /**
     * One listing to place. [isMirrored]/[isSealed] are the flags its chip displays with.
     */
    private class Template(val kind: TradeSide, val isMirrored: Boolean, val isSealed: Boolean, val minutesAgo: Long)
}
