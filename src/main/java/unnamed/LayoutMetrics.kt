/*
 * Fixed row layout sizes and a font fit for names: fitTextSize starts from a size capped by the
 * row width, then drops one point per pass until the measured text fits the name column or reaches
 * minFontSize.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object LayoutMetrics {
    const val padding = 8f
    const val rowHeight = 22f
    const val headerHeight = 72f
    const val iconWidth = 24f
    const val fitGap = 7f
    const val smallGap = 4f
    const val maxFontSize = 12f
    const val minFontSize = 9f
    const val bannerWidth = 240f

    fun labelWidth(wide: Boolean) = if (wide) 70f else 56f

    fun actionWidth() = 38f

    fun nameWidth(totalWidth: Float) = totalWidth - actionWidth() - padding

    fun textWidth(totalWidth: Float) = totalWidth - padding - iconWidth

    fun fitFontSize(rowWidth: Float) = min(maxFontSize, textWidth(rowWidth) - smallGap - fitGap)

    fun fitTextSize(
        text: String,
        totalWidth: Float,
        rowWidth: Float,
        measure: (String, Float) -> Float
    ): Float {
        // A row width of 100 starts at min(12, 100 - 8 - 24 - 4 - 7 = 57) = 12, while a row width
        // of 40 starts at -3, so the loop is skipped and max returns 9.
        var size = fitFontSize(rowWidth)
        val maxWidth = nameWidth(totalWidth)
        while (size > minFontSize && measure(text, size) > maxWidth) {size -= 1f}
        return max(size, minFontSize)
    }
}
