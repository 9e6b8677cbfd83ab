/*
 * Builds shared box styles, labels, buttons and status colours from the UiContext theme, passing
 * every size through context.css for scaling. The glass and highlight styles take an activity
 * factor that raises fill, border and glow strength as it grows. truncateToWidth shortens text to
 * fit a pixel width.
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

object UiStyles {
    private const val SMALL_GAP: Float = 8f

    /**
     * Base gap in unscaled units; padding scales it through context.css.
     */
    private const val LARGE_GAP: Float = 14f


    /**
     * Single ellipsis character, the default suffix appended by truncateToWidth.
     */
    const val ELLIPSIS: String = "\u2026"

    /**
     * Base text size of 14 units; fixedWidthLabel defaults to 18 and mutedLabel to 10 instead.
     */
    fun fontSize(context: UiContext): Float = context.css(14f)

    fun padding(context: UiContext): Float = context.css(LARGE_GAP)

    /**
     * Modal box: opaque modal surface, a 1-unit border and a faint aurora-blue glow of radius 30
     * at 0.10 alpha.
     */
    fun modalStyle(context: UiContext): BoxStyle {
        val theme = context.theme
        return BoxStyle(
            Fill.Solid(theme.surfaceModal),
            context.css(theme.radiusModal),
            Border(theme.border, context.css(1f)),
            Glow(withAlpha(theme.auroraBlue, 0.10f), context.css(30f))
        )
    }

    /**
     * Card box: nightDeep at 0.35 alpha, card radius, 1-unit border and no glow.
     */
    fun cardStyle(context: UiContext): BoxStyle {
        val theme = context.theme
        return BoxStyle(
            Fill.Solid(withAlpha(theme.nightDeep, 0.35f)),
            context.css(theme.radiusCard),
            Border(theme.border, context.css(1f))
        )
    }

    fun glassStyle(
        context: UiContext,
        accent: Int? = null,
        active: Boolean = false,
        activityT: Float = 0.0f
    ): BoxStyle {
        val theme = context.theme
        // Inactive boxes start at 0.5 alpha and active ones at 0.22, with activityT adding up to
        // 0.35. For example, inactive at activityT 1 gives 0.85.
        val alpha = ((if (active) 0.22f else 0.5f) + 0.35f * activityT)
        val fill = Fill.Solid(withAlpha(theme.surfaceGlass, alpha))
        val radius = context.css(theme.radiusCard)
        // With an accent, border alpha runs from 0.45 to 0.80 as activityT goes from 0 to 1.
        // Without one, the theme border is used at 0.10 when active or 0.20 when not, and
        // activityT is ignored.
        val border = Border(
            if (accent != null) withAlpha(accent, 0.45f + 0.35f * activityT) else withAlpha(
                theme.border,
                if (active) 0.10f else 0.20f
            ), context.css(1f)
        )
        // A glow appears only when an accent is given; its radius grows from 8 to 14 units as
        // activityT goes from 0 to 1.
        val glow = if (accent != null) Glow(
            withAlpha(accent, 0.20f + 0.25f * activityT), context.css(8f + 6f * activityT)
        ) else null
        return BoxStyle(fill, radius, border, glow)
    }


    fun highlightStyle(context: UiContext, activityT: Float): BoxStyle {
        val theme = context.theme
        // Border alpha runs from 0.20 to 0.45 over activityT 0 to 1; at activityT zero or below
        // the glow is dropped entirely.
        return BoxStyle(
            Fill.Solid(withAlpha(theme.nightDeep, 0.55f)),
            context.css(theme.radiusButton),
            Border(withAlpha(theme.auroraBlue, (0.20f + 0.25f * activityT)), context.css(1f)),
            if (activityT > 0.0f) Glow(withAlpha(theme.auroraBlue, (0.15f * activityT)), context.css(10f)) else null
        )
    }


    fun fixedWidthLabel(
        context: UiContext,
        text: String,
        labelWidth: Float,
        fontSize: Float = context.css(18f)
    ): Label {
        // autoSizing is switched off so that the width assigned next is kept and the text is
        // centred inside it.
        return Label(text, fontSize, context.theme.textPrimary, Label.Align.CENTER).apply {
            autoSizing = false
            width = labelWidth
        }
    }


    fun mutedLabel(context: UiContext, text: String, fontSize: Float = context.css(10f)): Label {
        return Label(text, fontSize, context.theme.textMuted)
    }

    fun statusColor(context: UiContext, status: TaskState): Int = statusColorOf(context.theme, status)

    /**
     * Maps each TaskState to a theme colour; the when is an expression over the enum, so it must
     * cover every state.
     */
    fun statusColorOf(theme: Theme, status: TaskState): Int {
        return when (status) {
            TaskState.NOT_STARTED -> theme.textMuted
            TaskState.IN_PROGRESS -> theme.auroraBlue
            TaskState.DONE -> theme.auroraGreen
            TaskState.REJECTED -> theme.error
        }
    }


    fun truncateToWidth(text: String, fontSize: Float, maxWidth: Float, ellipsis: String = ELLIPSIS): String {
        // Returns the text unchanged when maxWidth is zero or negative, or when the text already
        // fits.
        if (maxWidth <= 0.0f || UiText.width(text, fontSize) <= maxWidth) return text
        var keep = text
        // Drops one trailing character per pass, re-measuring each time, until text plus ellipsis
        // fits. If nothing fits, only the ellipsis is returned. For example, "Market" with room
        // for three letters becomes "Mar" plus the ellipsis.
        while (keep.length > 0 && UiText.width(keep + ellipsis, fontSize) > maxWidth) {
            keep = keep.dropLast(
                1
            )
        }
        return keep + ellipsis
    }

    fun primaryButton(context: UiContext, label: String, fontSize: Float, onClick: () -> Unit): Button {
        return Button(label, fontSize, onClick).apply {
            this.fill = Fill.Solid(withAlpha(context.theme.auroraBlue, 0.15f))
            this.glowColor = context.theme.auroraBlue
            this.textColor = context.theme.textPrimary
        }
    }

    /**
     * Mirrors primaryButton but uses the error colour for fill, glow and text.
     */
    fun dangerButton(context: UiContext, label: String, fontSize: Float, onClick: () -> Unit): Button {
        return Button(label, fontSize, onClick).apply {
            this.fill = Fill.Solid(withAlpha(context.theme.error, 0.15f))
            this.glowColor = context.theme.error
            this.textColor = context.theme.error
        }
    }
}
