package unnamed

data class AffixDef(
    val id: String, val unique: Boolean,
    val disadvantageous: Boolean,
    val low: Int, val high: Int,
    val valueless: Boolean = false,
    val format: AffixFormat? = null
) {
    // Falls back to the format registered for this affix id when none is given explicitly.
    val resolvedFormat: AffixFormat by lazy { format ?: TradeTextFormatter.getKey(id) }
    val showRange: Boolean by lazy { !valueless && low != high && resolvedFormat != AffixFormat.NONE }
    val line: String by lazy { TradeTextFormatter.formatLine(this) }

    fun describe(): String =
        if (valueless || resolvedFormat == AffixFormat.NONE)
            T("gui.borealisexpansion.trading.chips.affix.range.none")
        else if (showRange)
            T("gui.borealisexpansion.trading.chips.affix.range", low.toString(), high.toString())
        else
            T("gui.borealisexpansion.trading.chips.affix.fixed", TradeTextFormatter.formatFixed(this, low))

    fun lineText(quantityNumber: Int): String =
        T("gui.borealisexpansion.trading.chips.line",
            TradeTextFormatter.formatWithQuantity(this, quantityNumber))
}
