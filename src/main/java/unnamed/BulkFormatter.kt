/*
 * Turns counts, BigDecimal ratios and elapsed times into display strings for the bulk trading
 * screen, with wording and units taken from TradingText keys. Whole counts go through
 * NumberFormatter. Ratios are either rounded to a whole count or kept to three significant digits.
 * Large counts are shortened to thousand, million or billion units. Ages are measured against the
 * current wall clock and bucketed into now, minutes, hours or days.
 */
package unnamed

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

import net.minecraft.item.ItemStack

object BulkFormatter
{
    private val THOUSAND = BigDecimal.valueOf(1000)
    private val MILLION = BigDecimal.valueOf(1_000_000)
    private val BILLION = BigDecimal.valueOf(1_000_000_000)

    // Three significant digits with halves rounded up, so 1.23456 becomes 1.23.
    private val ROUNDING = MathContext(3, RoundingMode.HALF_UP)

    private const val MILLIS_PER_MINUTE = 60_000L

    fun formatCount(count: Long): String =
        NumberFormatter.format(count)

    fun formatStack(count: Long, stack: ItemStack): String =
        TradingText.translate("gui.borealisexpansion.trading.bulk.stack", formatCount(count), stack.func_82833_r())

    fun formatRatio(ratio: BigDecimal): String =
        TradingText.translate("gui.borealisexpansion.trading.bulk.ratio", formatDecimal(ratio))

    fun formatRatioSwapped(ratio: BigDecimal): String =
        TradingText.translate("gui.borealisexpansion.trading.bulk.ratio.swapped", formatDecimal(ratio))

    fun formatDecimal(decimal: BigDecimal): String
    {
        if (decimal.signum() == 0)
            return "0"

        // Display large ratio values as integers.
        if (decimal.abs() >= THOUSAND)
            // Rounds half-up to a whole number first, so 1234.5 is shown as the count 1235.
            return formatCount(decimal.setScale(0, RoundingMode.HALF_UP).toLong())

        // Round small ratio values to a readable precision and strip trailing zeroes.
        return decimal.round(ROUNDING).stripTrailingZeros().toPlainString()
    }

    fun formatAbbreviated(count: Long): String
    {
        val abs = BigDecimal.valueOf(if (count < 0) -count else count)
        val sign = if (count < 0) "-" else ""

        // For example, 1,250,000 falls in the million bucket and shows as 1.25 followed by the
        // million unit.
        return when
        {
            abs < THOUSAND ->
                sign + abs.toBigInteger().toString()
            abs < MILLION ->
                sign + formatScaled(abs, THOUSAND, "gui.borealisexpansion.trading.bulk.count.thousand")
            abs < BILLION ->
                sign + formatScaled(abs, MILLION, "gui.borealisexpansion.trading.bulk.count.million")
            else ->
                sign + formatScaled(abs, BILLION, "gui.borealisexpansion.trading.bulk.count.billion")
        }
    }

    // The result is clamped at zero, so a creation time in the future reads as now.
    fun formatAge(createdAt: Long): String =
        formatMinutes(((System.currentTimeMillis() - createdAt) / MILLIS_PER_MINUTE).coerceAtLeast(0))

    fun formatMinutes(minutes: Long): String =
        when
        {
            minutes < 1 ->
                TradingText.translate("gui.borealisexpansion.trading.bulk.time.now")
            minutes < 60 ->
                TradingText.translate("gui.borealisexpansion.trading.bulk.time.minutes", minutes.toString())
            // Hours and days use integer division, so 150 minutes shows as 2 hours.
            minutes < 60 * 24 ->
                TradingText.translate("gui.borealisexpansion.trading.bulk.time.hours", (minutes / 60).toString())
            else ->
                TradingText.translate("gui.borealisexpansion.trading.bulk.time.days", (minutes / (60 * 24)).toString())
        }

    private fun formatScaled(value: BigDecimal, divisor: BigDecimal, unitKey: String): String
    {
        // Truncates to three significant digits instead of rounding, so 999,999 gives 999 thousand
        // rather than 1000.
        val scaled = value.divide(divisor, MathContext(3, RoundingMode.DOWN))
        return scaled.stripTrailingZeros().toPlainString() + TradingText.translate(unitKey)
    }
}
