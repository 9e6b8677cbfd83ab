package unnamed

/**
 * One Chip Market listing. [stackNbt] holds the serialized chip stack; the derived
 * [tradingChips], [chipLines] and [stack] values are computed lazily, once per listing.
 */
class ChipListing(
    val chipListingId: Long,
    val seller: String,
    val price: Long,
    val tier: Int,
    val flags: Set<String>,
    val lines: List<ChipAffixLine>,
    val stackNbt: ByteArray = ByteArray(0),
    val pm: Boolean = false,
    val online: Boolean = true
) {
    /**
     * Listings built from only an id and stack have an empty seller, zero price and tier 0, so
     * they never count as recombined.
     */
    constructor(chipListingId: Long, stackNbt: ByteArray) : this(chipListingId, "", 0L, 0, emptySet(), emptyList(), stackNbt)

    val tradingChips by lazy { TradingChips.createWithFlags(flags, ChipSerializer.readTags(stackNbt)) }

    // Temporary chips show the stack's tooltip lines when it has any; otherwise the listing's lines are shown.
    val chipLines by lazy {
        // For temporary listings, reading chipLines also forces stack to be deserialized.
        if (flags.contains("temporary")) {
            val remaining = TempChipTooltip.getTooltip(stack)
            if (remaining.isNotEmpty()) {
                return@lazy remaining.map {
                    ColoredLine(TradingText.translate("gui.borealisexpansion.trading.chips.line", it), 0xFF55FFFF.toInt())
                }
            }
        }
        lines.map { ColoredLine(it.def.lineText(it.value), ChipStyle.colorFor(it.def), it.annulled) }
    }
    val stack by lazy { ChipSerializer.readStack(stackNbt) }
    /**
     * Tier 7 and above is recombined; every lower tier, including 0, is combined.
     */
    val isRecombined: Boolean get() = tier >= 7
    val tierKey: String
        get() = if (isRecombined) "gui.borealisexpansion.trading.chips.tier.recombined"
                else "gui.borealisexpansion.trading.chips.tier.combined"
    val title: String
        get() = if (stack.func_190926_b()) TradingText.translate(tierKey) else stack.func_82833_r()
    val tooltipLines: List<String>
        get() = ArrayList<String>(chipLines.size + 2).also { result ->
            result.add(title)
            result.addAll(tradingChips.tooltipLines())
            chipLines.forEach { result.add(it.text) }
        }

    /**
     * Returns only the first line with a matching id; any later duplicates are ignored.
     */
    fun findLine(key: String): ChipAffixLine? = lines.firstOrNull { it.def.id == key }
    fun hasLine(key: String): Boolean = lines.any { it.def.id == key }
}
