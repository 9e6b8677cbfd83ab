package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Label
import kotlin.math.absoluteValue

/**
 * Writes currency amounts for display, grouped by thousands so they read. The grouping is done
 * by hand on the raw `Long` rather than through a locale-dependent format string.
 */
object CurrencyFormat {
    /** Thousands separator. */
    private const val GROUP_SEPARATOR = ' '

    /** Groups `value` into threes from the right, sign first: `1428391 -> 1 428 391`. */
    fun format(value: Long): String {
        // The sign is taken off here and written once below, so it never lands between groups.
        val digits = value.absoluteValue.toString()
        // Room for every digit, one separator per three digits and a leading minus sign.
        val buffer = StringBuilder(digits.length + digits.length / 3 + 1)
        if (value < 0L) buffer.append('-')
        for (i in digits.indices) {
            // A separator goes before each digit that leaves a multiple of three digits to its
            // right. For 1428391 (7 digits), that is before index 1 and index 4.
            if (i > 0 && (digits.length - i) % 3 == 0) {
                buffer.append(GROUP_SEPARATOR)
            }
            buffer.append(digits[i])
        }
        return buffer.toString()
    }

    /**
     * The grouped number inserted into the trading translation.
     */
    fun tradingText(value: Long): String =
        TradingText.translate("gui.borealisexpansion.trading.borealics", format(value))

    /**
     * Builds a [Label] carrying [tradingText], with size, color and alignment overridable.
     */
    fun createLabel(
        context: UiContext,
        value: Long,
        fontSize: Float = context.css(13f),
        color: Int = context.theme.auroraGreen,
        align: Label.Align = Label.Align.LEFT
    ): Label = Label(tradingText(value), fontSize, color, align)
}
