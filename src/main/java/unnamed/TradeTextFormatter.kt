package unnamed

import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TextFormatting

object TradeTextFormatter {

    private val whitespace = Regex("\\s+")

    fun formatLine(chip: TempChip): String {
        val id = chip.id
        resolveTempKey(id)?.let { return it }
        val key = CursedItemKeys.cursedKey(id)
        if (!I18n.func_188566_a(key)) return getKey(chip)
        val line = TextFormatting.func_110646_a(I18n.func_135052_a(key, "", "")) ?: return getKey(chip)
        return whitespace.replace(line, " ").trim().ifEmpty { getKey(chip) }
    }

    fun formatWithQuantity(chip: TempChip, quantity: Int): String {
        val id = chip.id
        resolveTempKey(id)?.let { return Translator.translate(
                "gui.borealisexpansion.trading.chips.temp.line",
                it,
                formatTempValue(id, quantity),
            ) }
        val key = CursedItemKeys.cursedKey(id)
        if (!I18n.func_188566_a(key)) return getKey(chip)
        // Each inserted value is re-prefixed with the color so it survives the translation's own formatting.
        val color = colorFor(chip).toString()
        val tier = parseTier(id)
        return color + I18n.func_135052_a(key, color + tier.format(quantity), color + tier.format2(quantity))
    }

    fun formatAmount(chip: TempChip, quantity: Int): String {
        val id = chip.id
        if (isTempKey(id)) return formatTempValue(id, quantity)
        val tier = parseTier(id)
        return tier.format(quantity) + tier.format2(quantity)
    }

    fun parseTier(id: String): Tier {
        val tierKey = CursedItemKeys.tierKey(id)
        if (!I18n.func_188566_a(tierKey)) return Tier.NORMAL
        return Tier.fromName(I18n.func_135052_a(tierKey))
    }

    fun resolveTempKey(id: String): String? {
        if (!isTempKey(id)) return null
        val statKey = TempChipKeys.tempStatKey(id)
        val resolved = Translator.translate(statKey)
        // An untranslated key comes back unchanged.
        return if (resolved == statKey) null else resolved
    }

    fun formatTempValue(id: String, quantity: Int): String =
        if (id == "temp/duration") TempChipTooltip.formatTimes(quantity)
        else UpgradeFormatter.format(upgradeKey(id), "ADD", quantity)

    fun isTempKey(id: String): Boolean = id.startsWith("temp/")

    private fun upgradeKey(id: String): String =
        id.removePrefix("temp/").uppercase()

    private fun getKey(chip: TempChip): String = chip.id

    private fun colorFor(chip: TempChip): TextFormatting =
        if (chip.disadvantageous) TextFormatting.RED else TextFormatting.AQUA
}
