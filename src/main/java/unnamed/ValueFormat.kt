/*
 * Turns integers into display strings: NORMAL and NONE print the integer, THOUSANDS divides by 100
 * to two decimals, TEN_THOUSANDS divides by 1000 to three, and MULTIPLIER prints (|i| + 100) /
 * 100, so 25 gives 1.25. Locale.ROOT keeps a dot as decimal point.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

enum class ValueFormat {
    NORMAL,
    THOUSANDS {
        override fun format2(i: Int): String = twoDecimalFormat().format(i * 0.01f)
    },
    TEN_THOUSANDS {
        override fun format2(i: Int): String = threeDecimalFormat().format(i * 0.001f)
    },
    MULTIPLIER {
        override fun format2(i: Int): String = twoDecimalFormat().format((abs(i) + 100) * 0.01f)
    },
    NONE;

    open fun format2(i: Int): String = i.toString()

    /**
     * Zero and negatives get no prefix; negatives already carry their minus.
     */
    fun sign(i: Int): String = if (i > 0) "+" else ""

    companion object {
        /**
         * Matching is case-sensitive after trimming; null or unknown names give NORMAL.
         */
        fun parse(s: String?): ValueFormat = values().find { it.name == s?.trim() } ?: NORMAL

        private fun twoDecimalFormat() = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT))
        private fun threeDecimalFormat() = DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT))
    }
}
