/*
 * Describes one affix with its value bounds and turns it into display text through
 * TradeTextFormatter and TradingText. Derived values are computed lazily, once per instance.
 */
package unnamed

data class AffixDef(
    val id: String, val unique: Boolean,
    val disadvantageous: Boolean,
    val low: Int, val high: Int,
    val valueless: Boolean = false,
    val format: ValueFormat? = null
) {
    // Falls back to the format registered for this affix id when none is given explicitly.
    val resolvedFormat: ValueFormat by lazy { format ?: TradeTextFormatter.parseTier(id) }
    /**
     * A range shows only for a valued affix with a real format and distinct bounds, so low 4 and
     * high 4 is not a range.
     */
    val showRange: Boolean by lazy { !valueless && low != high && resolvedFormat != ValueFormat.NONE }
    val line: String by lazy { TradeTextFormatter.formatLine(this) }

    /**
     * The checks run in order: no value or a NONE format gives the no-range text, then the
     * two-bound range, and otherwise the fixed amount built from low.
     */
    fun describe(): String =
        if (valueless || resolvedFormat == ValueFormat.NONE)
            TradingText.translate("gui.borealisexpansion.trading.chips.affix.range.none")
        else if (showRange)
            TradingText.translate("gui.borealisexpansion.trading.chips.affix.range", low.toString(), high.toString())
        else
            TradingText.translate("gui.borealisexpansion.trading.chips.affix.fixed", TradeTextFormatter.formatAmount(this, low))

    fun lineText(quantityNumber: Int): String =
        TradingText.translate("gui.borealisexpansion.trading.chips.line",
            TradeTextFormatter.formatWithQuantity(this, quantityNumber))
}
