/*
 * Turns chip affix ids into trading-screen text. Ids starting with "temp/" first try a
 * trading-text stat key and the temp value formatters. Other ids, and temp ids whose stat key is
 * untranslated, use a localized line whose value style comes from a separate formatted key parsed
 * into a ValueFormat. Missing keys or blank results fall back to the raw id.
 */
package unnamed

import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TextFormatting

object TradeTextFormatter {

    private val whitespace = Regex("\\s+")

    fun formatLine(chip: AffixDef): String {
        val id = chip.id
        // If a temp id's stat key translates, that text is returned. Otherwise the id falls
        // through to the same key path used for other ids.
        resolveTempKey(id)?.let { return it }
        val key = CursedItemKeys.cursedKey(id)
        if (!I18n.func_188566_a(key)) return getKey(chip)
        // Both placeholders are filled with empty strings, so only the line's own wording remains.
        val line = TextFormatting.func_110646_a(I18n.func_135052_a(key, "", "")) ?: return getKey(chip)
        // Runs of whitespace collapse to single spaces, for example "Max  health" becomes "Max
        // health", and a blank result falls back to the id.
        return whitespace.replace(line, " ").trim().ifEmpty { getKey(chip) }
    }

    fun formatWithQuantity(chip: AffixDef, quantity: Int): String {
        val id = chip.id
        resolveTempKey(id)?.let { return TradingText.translate(
                "gui.borealisexpansion.trading.chips.temp.line",
                it,
                formatTempValue(id, quantity),
            ) }
        val key = CursedItemKeys.cursedKey(id)
        if (!I18n.func_188566_a(key)) return getKey(chip)
        // Each inserted value is re-prefixed with the color so it survives the translation's own formatting.
        val color = colorFor(chip).toString()
        val tier = parseTier(id)
        return color + I18n.func_135052_a(key, color + tier.sign(quantity), color + tier.format2(quantity))
    }

    fun formatAmount(chip: AffixDef, quantity: Int): String {
        val id = chip.id
        if (isTempKey(id)) return formatTempValue(id, quantity)
        val tier = parseTier(id)
        return tier.sign(quantity) + tier.format2(quantity)
    }

    fun parseTier(id: String): ValueFormat {
        val tierKey = CursedItemKeys.formattedKey(id)
        // Ids that have no formatted key use NORMAL.
        if (!I18n.func_188566_a(tierKey)) return ValueFormat.NORMAL
        return ValueFormat.parse(I18n.func_135052_a(tierKey))
    }

    fun resolveTempKey(id: String): String? {
        if (!isTempKey(id)) return null
        val statKey = ChipTradeKeys.tempStatKey(id)
        val resolved = TradingText.translate(statKey)
        // An untranslated key comes back unchanged.
        return if (resolved == statKey) null else resolved
    }

    /**
     * Only "temp/duration" is formatted as times; every other temp id passes its upgrade name with
     * the ADD action.
     */
    fun formatTempValue(id: String, quantity: Int): String =
        if (id == "temp/duration") TempChipTooltip.formatTimes(quantity)
        else TempChipActionFormatter.format(upgradeKey(id), "ADD", quantity)

    fun isTempKey(id: String): Boolean = id.startsWith("temp/")

    /**
     * For example, "temp/speed" becomes "SPEED".
     */
    private fun upgradeKey(id: String): String =
        id.removePrefix("temp/").uppercase()

    private fun getKey(chip: AffixDef): String = chip.id

    private fun colorFor(chip: AffixDef): TextFormatting =
        if (chip.disadvantageous) TextFormatting.RED else TextFormatting.AQUA
}
