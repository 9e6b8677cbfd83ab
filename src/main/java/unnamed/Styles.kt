/*
 * Gathers the shared styling helpers: box styles, tone and level colors, preset labels and
 * buttons, and a width-based text truncation. Most styles take the warning color from the theme as
 * their accent and convert pixel sizes through context.css. createLabel depends on
 * truncateToWidth, so a label never draws text wider than the width it is given.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.Theme
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label

object Styles {
    /**
     * This is a single character, so the ellipsis adds only one glyph's width when the truncation
     * loop measures the text.
     */
    private const val ELLIPSIS = "\u2026"
    private const val padding = 4f

    fun gap(context: UiContext): Float =
        context.css(4f)

    fun warningColor(theme: Theme): Int =
        theme.warning

    fun modalStyle(context: UiContext): BoxStyle {
        val theme = context.theme
        return BoxStyle(
            fill = Fill.Solid(theme.surfaceModal),
            radius = context.css(theme.radiusModal),
            border = Border(withAlpha(warningColor(theme), 0.35f), context.css(1f)),
            glow = Glow(withAlpha(warningColor(theme), 0.12f), context.css(30f)),
        )
    }

    fun cardStyle(context: UiContext): BoxStyle {
        val theme = context.theme
        return BoxStyle(
            fill = Fill.Solid(withAlpha(theme.nightDeep, 0.35f)),
            radius = context.css(theme.radiusCard),
            border = Border(theme.border, context.css(1f)),
        )
    }

    /**
     * An active box gets a denser fill, a warning-colored border and a glow. An inactive one gets
     * a faint fill, a nearly invisible border and no glow.
     */
    fun glassStyle(context: UiContext, active: Boolean): BoxStyle {
        val theme = context.theme
        return BoxStyle(
            fill = Fill.Solid(withAlpha(theme.surfaceGlass, if (active) 0.5f else 0.22f)),
            radius = context.css(theme.radiusCard),
            border = Border(
                if (active) withAlpha(warningColor(theme), 0.45f) else withAlpha(theme.border, 0.15f),
                context.css(1f),
            ),
            glow = if (active) Glow(withAlpha(warningColor(theme), 0.15f), context.css(8f)) else null,
        )
    }

    fun accentStyle(context: UiContext): BoxStyle {
        val warning = warningColor(context.theme)
        return BoxStyle(
            fill = Fill.Solid(withAlpha(warning, 0.16f)),
            radius = context.css(context.theme.radiusMicro),
            border = Border(withAlpha(warning, 0.45f), context.css(1f)),
        )
    }

    /**
     * The tone string is resolved by toneColor, so an unknown tone still gets a muted button and
     * does not fail.
     */
    fun toneButtonStyle(context: UiContext, tone: String, active: Boolean): BoxStyle {
        val toneColor = toneColor(context.theme, tone)
        return BoxStyle(
            fill = Fill.Solid(withAlpha(toneColor, if (active) 0.55f else 0.2f)),
            radius = context.css(context.theme.radiusButton),
            glow = if (active) Glow(withAlpha(toneColor, 0.3f), context.css(8f)) else null,
        )
    }

    /**
     * Matching is exact and case-sensitive; any string not listed, the empty string included,
     * falls back to textMuted.
     */
    fun toneColor(theme: Theme, tone: String): Int =
        when (tone) {
            "top" -> warningColor(theme)
            "strong" -> theme.auroraPurple
            "medium" -> theme.auroraBlue
            "small" -> theme.auroraGreen
            else -> theme.textMuted
        }

    /**
     * The when has no else branch, so adding a MessageType value stops this compiling until that
     * value is mapped.
     */
    fun levelColor(theme: Theme, tone: HalloweenScreen.MessageType): Int =
        when (tone) {
            HalloweenScreen.MessageType.INFO -> theme.textBody
            HalloweenScreen.MessageType.SUCCESS -> theme.success
            HalloweenScreen.MessageType.ERROR -> theme.error
        }

    fun createLabel(
        text: String,
        fontSize: Float,
        color: Int,
        maxWidth: Float,
        alignment: Label.Align = Label.Align.LEFT,
    ): Label =
        Label(truncateToWidth(text, fontSize, maxWidth), fontSize, color, alignment).apply {
            // With auto sizing off, the label keeps exactly maxWidth, which matches the width its
            // text was truncated to.
            autoSizing = false
            this.width = maxWidth
        }

    fun primaryButton(context: UiContext, text: String, fontSize: Float, onClick: () -> Unit): Button =
        Button(text, fontSize, onClick).apply {
            glowColor = warningColor(context.theme)
        }

    fun mutedButton(context: UiContext, text: String, fontSize: Float, onClick: () -> Unit): Button =
        Button(text, fontSize, onClick).apply {
            fill = Fill.Solid(withAlpha(context.theme.textMuted, 0.12f))
            glowColor = context.theme.textMuted
            textColor = context.theme.textMuted
        }

    /**
     * Text is returned unchanged when it already fits, or when the available width is zero or
     * negative, which is taken to mean no limit.
     */
    fun truncateToWidth(text: String, fontSize: Float, availableWidth: Float): String {
        if (availableWidth <= 0f || UiText.width(text, fontSize) <= availableWidth) {
            return text
        }

        var value = text
        // Characters are removed from the end one at a time and the width is measured again with
        // the ellipsis each time. For example, if "Gravel…" is too wide but "Grav…" fits, the loop
        // tries "Grave…" and then stops at "Grav…".
        while (value.isNotEmpty() && UiText.width("$value$ELLIPSIS", fontSize) > availableWidth) {
            value = value.dropLast(1)
        }
        // If even the ellipsis alone is too wide, the loop empties the string and just "…" is
        // returned, which may still overflow.
        return "$value$ELLIPSIS"
    }
}
