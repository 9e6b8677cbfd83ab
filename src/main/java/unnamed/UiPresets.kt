package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label

/**
 * Shared surface styles, labels, buttons and text-fitting helpers.
 *
 * @property ELLIPSIS the default suffix appended by [ellipsize].
 *
 * @property DEFAULT_SIZE the base size that the default spacing, label size and
 * button padding are derived from.
 */
object UiPresets {
    const val ELLIPSIS = "\u2026"
    const val DOTS = ".."
    const val DEFAULT_SIZE = 20f

    /** A row-spacing gap that scales with the context. */
    fun compactSpacing(context: UiContext): Float = context.css(DEFAULT_SIZE * 0.6f)

    // Surfaces and chrome.

    /** The elevated surface style for modal overlays. */
    fun modalStyle(context: UiContext) = with(context) { BoxStyle(
        fill = Fill.Solid(theme.surfaceModal),
        radius = css(theme.radiusModal),
        border = Border(theme.border, css(1f)),
        glow = Glow(theme.auroraBlue.withAlpha(0.10f), css(30f)),
    ) }

    /** The quiet container tile — a dark surface at low alpha. */
    fun cardStyle(context: UiContext) = with(context) { BoxStyle(
        fill = Fill.Solid(theme.nightDeep.withAlpha(0.35f)),
        radius = css(theme.radiusCard),
        border = Border(theme.border, css(1f)),
    ) }

    /** A glass-card container, optionally tinted and glowing with [accent]. */
    fun glassStyle(context: UiContext, accent: Int? = null) = with(context) { BoxStyle(
        fill = Fill.Solid(theme.surfaceGlass),
        radius = css(theme.radiusCard),
        border = Border(accent?.withAlpha(0.5f) ?: theme.border, css(1f)),
        glow = accent?.let { Glow(it.withAlpha(0.25f), css(10f)) },
    ) }

    // Labels.

    /** A fixed-width centered label. */
    fun centeredLabel(context: UiContext, text: String, width: Float, height: Float = context.css(20f)) = with(context) { Label(
        text, height, color = theme.textPrimary, alignment = Label.Align.CENTER,
    ).apply {
        autoSizing = false
        this.width = width
    } }

    /** A label in the muted text color. */
    fun mutedLabel(context: UiContext, text: String, size: Float = context.css(DEFAULT_SIZE * 0.6f)) =
        Label(text, size, context.theme.textMuted)

    // Fitting text to widths.

    /**
     * [text] truncated with [suffix] until it fits within [maxWidth] — a string that already fits, or a
     * non-positive [maxWidth], returns [text] unchanged.
     */
    fun ellipsize(text: String, fontSize: Float, maxWidth: Float, suffix: String = ELLIPSIS): String {
        if (maxWidth <= 0f || UiText.width(text, fontSize) <= maxWidth) return text
        var s = text
        // If even the suffix alone is too wide, s empties and only the suffix comes back, which
        // can still exceed maxWidth.
        while (s.isNotEmpty() && UiText.width(s + suffix, fontSize) > maxWidth) s = s.dropLast(1)
        return s + suffix
    }

    /**
     * [text] broken into word-wrapped lines — words pack greedily up to [maxWidth], and a word too wide
     * to fit on an empty line is split character-wise. Once more than [maxLines] lines would be produced,
     * the overflow is merged onto the last line and [ellipsize]d, so the result is always exactly
     * [maxLines] (or fewer, when the text runs out first).
     */
    fun wrapText(text: String, fontSize: Float, maxWidth: Float, maxLines: Int = Int.MAX_VALUE): List<String> {
        // A maxLines below 1 yields no lines, even for non-empty text.
        if (text.isEmpty() || maxLines < 1) return emptyList()
        // A non-positive width skips wrapping, so the whole text is one line, newlines included.
        if (maxWidth <= 0f) return listOf(text)
        val lines = ArrayList<String>(2)

        fun flush(line: String) {
            if (line.isNotEmpty()) lines += line
        }

        // Both the two-character escape sequence backslash-n and a real newline start a new
        // paragraph, so text holding escaped newlines still breaks where it should.
        for (paragraph in text.split("\\n", "\n")) {
            var line = ""
            for (word in paragraph.split(' ')) {
                // Runs of spaces give empty words here; skipping them collapses any run of spaces
                // into one.
                if (word.isEmpty()) continue
                val joined = if (line.isEmpty()) word else "$line $word"
                when {
                    UiText.width(joined, fontSize) <= maxWidth -> line = joined
                    line.isNotEmpty() -> {
                        lines += line
                        line = word
                    }

                    else -> {
                        // an over-wide word on an empty line — split it character-wise, keep the remainder as the current line
                        var rest = word
                        while (UiText.width(rest, fontSize) > maxWidth) {
                            // take a chunk that fits, keeping at least one char so we always progress
                            var take = rest
                            // A single character wider than maxWidth is still taken alone, so each
                            // pass shortens rest and the loop always ends.
                            while (take.length > 1 && UiText.width(take, fontSize) > maxWidth) take = take.dropLast(1)
                            lines += take
                            rest = rest.substring(take.length)
                        }
                        // The last fitting piece of a split word stays open, so the next word may
                        // join it on the same line.
                        line = rest
                    }
                }
            }
            // flush skips empty strings, so blank paragraphs and whitespace-only input add no
            // lines at all.
            flush(line)
        }
        if (lines.size <= maxLines) return lines
        val out = ArrayList<String>(maxLines)
        for (i in 0 until maxLines - 1) out += lines[i]
        // Merge all overflow onto the final line, then ellipsize to guarantee it fits.
        out += ellipsize(lines.subList(maxLines - 1, lines.size).joinToString(" "), fontSize, maxWidth)
        return out
    }

    /** [text]'s rendered width plus horizontal padding. */
    fun paddedTextWidth(context: UiContext, text: String, fontSize: Float) =
        UiText.width(text, fontSize) + context.css(DEFAULT_SIZE)

    /**
     * Truncates [button]'s label to fit its current width, minus [DEFAULT_SIZE] of horizontal padding.
     * @return the same [button], for chaining. A no-op once the label already fits.
     */
    fun fitButtonLabel(context: UiContext, button: Button): Button {
        button.apply {
            // With padding of css(20) or more, available is not positive and the label is left as
            // it is.
            val available = width - context.css(DEFAULT_SIZE)
            if (available > 0f) label = ellipsize(label, textSize, available)
        }
        return button
    }

    // Button presets.

    /** A translucent accent-filled button. */
    fun accentButton(context: UiContext, text: String, size: Float, onClick: () -> Unit) = with(context) {
        Button(text, size, onClick).apply {
            fill = Fill.Solid(theme.auroraBlue.withAlpha(0.15f))
            glowColor = theme.auroraBlue
            textColor = theme.textPrimary
        }
    }

    /**
     * A button with its toggle state applied by [applyToggleState].
     */
    fun toggleButton(context: UiContext, text: String, size: Float, active: Boolean, onClick: () -> Unit) =
        Button(text, size, onClick).apply {
            applyToggleState(context, this, active)
        }

    /** Clears fill, glow and text color when [active]; applies the accent fill and glow otherwise. */
    fun applyToggleState(context: UiContext, button: Button, active: Boolean) {
        val theme = context.theme
        button.apply {
            // An active toggle gets the plain look, and an inactive one gets the same accent fill,
            // glow and text color as accentButton.
            if (active) {
                fill = null
                glowColor = 0
                textColor = 0
            } else {
                fill = Fill.Solid(theme.auroraBlue.withAlpha(0.15f))
                glowColor = theme.auroraBlue
                textColor = theme.textPrimary
            }
        }
    }

    // Rows.

    /** One option in a [navButton] group. */
    class NavItem(val label: String, val tooltip: List<String>, val selected: Boolean, val onClick: () -> Unit)

    /** A toggle button for [entry], with its tooltip lines. */
    fun navButton(context: UiContext, entry: NavItem, size: Float): Button =
        toggleButton(context, entry.label, size, entry.selected, entry.onClick).apply { tooltip = entry.tooltip }

}
