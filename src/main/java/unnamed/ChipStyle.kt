/*
 * Provides styling helpers for chip labels: a color from an affix's flags, a translucent box style
 * whose border grows stronger with emphasis, and text shortened with a ".." ellipsis. buildLabel
 * uses the safe ellipsizing to return a fixed-width label at the given position, or null when
 * there is no text or too little room.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Label

object ChipStyle {
    const val NEUTRAL_COLOR: Int = -11141121
    const val RED_COLOR: Int = -43691
    const val HIGH_COLOR: Int = -22016
    const val ROW_HEIGHT: Float = 24.0f
    private const val ELLIPSIS: String = ".."
    private const val SECTION_SIGN: Char = '\u00a7'

    /**
     * Unique is checked before disadvantageous, so a unique disadvantageous affix still gets
     * HIGH_COLOR.
     */
    fun colorFor(rating: AffixDef): Int {
        if (rating.unique) return HIGH_COLOR

        return if (rating.disadvantageous) RED_COLOR else NEUTRAL_COLOR
    }

    /**
     * Border alpha is 0.2 plus 0.25 times emphasis: 0.2 at 0 and 0.45 at 1.
     */
    fun boxStyle(context: UiContext, emphasis: Float): BoxStyle {
        val theme = context.theme
        return BoxStyle(
            Fill.Solid(withAlpha(theme.nightDeep, 0.55f)),
            context.css(theme.radiusButton),
            Border(withAlpha(theme.auroraBlue, 0.2f + 0.25f * emphasis), context.css(1.0f))
        )
    }

    fun truncateText(text: String, fontSize: Float, maxWidth: Float): String =
        UiPresets.ellipsize(text, fontSize, maxWidth, ELLIPSIS)

    // Drops a formatting sign left dangling right before the ellipsis
    fun ellipsizeSafely(text: String, fontSize: Float, maxWidth: Float): String {
        val ellipsize = UiPresets.ellipsize(text, fontSize, maxWidth, ELLIPSIS)
        // The same instance coming back means nothing was cut.
        if (ellipsize === text) return text
        val body = ellipsize.removeSuffix(ELLIPSIS)
        if (!body.endsWith(SECTION_SIGN)) return ellipsize
        // For example, a cut that leaves "ab§" before ".." becomes "ab..".
        return body.dropLast(1) + ELLIPSIS
    }

    fun buildLabel(context: UiContext, chips: TradingChips, left: Float, right: Float, y: Float): Label? {
        val text = chips.formatDetails() ?: return null
        val width = right - left
        // Widths under 24 css units give no label, and the text is sized at 11 css units.
        if (width < context.css(24.0f)) return null
        val css = context.css(11.0f)
        val it = Label(ellipsizeSafely(text, css, width), css, chips.chipId)
        it.autoSizing = false
        it.width = width
        it.x = left
        it.y = y
        return it
    }
}
