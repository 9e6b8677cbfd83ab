/*
 * Shows an optional affix as a clickable box with a label, a cross icon and a tooltip kept in step
 * with the choice. A click passes the selector itself to onClick; draw eases a hover value that
 * tints background and icon, then draws children last.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.lerpColor
import gg.borealis.ui.widgets.Box

/** Compact affix picker with a tooltip describing the selection. */
class AffixSelector(
    width: Float,
    height: Float,
    private val fontSize: Float,
    affix: AffixDef?,
    var onSelect: (AffixDef?) -> Unit = {},
    onClick: (AffixSelector) -> Unit,
) : Box() {
    private val hoverAnimation = Animated(0f)

    var selected: AffixDef? = affix
        set(value) {
            field = value
            updateTooltip()
        }

    init {
        setWidth(width)
        setHeight(height)
        // The initial value from the constructor does not run the custom setter, so the first
        // tooltip is built here.
        updateTooltip()
        setOnClick { onClick(this) }
    }

    private fun updateTooltip() {
        val current = selected
        tooltip = when {
            // No affix gives a one-line prompt tooltip; otherwise two lines, the affix line and
            // its description.
            current == null -> listOf(TradingText.translate("gui.borealisexpansion.trading.chips.affix.select"))
            else -> listOf(current.line, current.describe())
        }
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, pt: Float) {
        val t = ctx.theme
        hoverAnimation.animateTo(if (hovered) 1f else 0f, t.durationMicro, Easing.EASE_IN_OUT)
        val hov = hoverAnimation.value

        UiRenderer.roundedRect(0f, 0f, width, height, ChipStyle.boxStyle(ctx, hov))

        val pad = ctx.css(8f)
        val chipSize = ctx.css(10f)

        val current = selected
        val label = current?.line ?: TradingText.translate("gui.borealisexpansion.trading.chips.affix.select")
        val color = if (current == null) t.textMuted else ChipStyle.colorFor(current)

        UiText.draw(
            ChipStyle.truncateText(label, fontSize, width - pad * 2f - chipSize),
            pad,
            UiText.centerY(height, fontSize),
            fontSize,
            color
        )

        // The icon is centred in the chipSize slot at the right edge that the label truncation
        // leaves free.
        StrokeIcons.drawCross(width - pad - chipSize / 2f, height / 2f, chipSize * 0.7f, chipSize * 0.42f, ctx.css(1.4f), lerpColor(t.textMuted, t.textPrimary, hov))
        drawChildren(ctx, mouseX, mouseY, pt)
    }
}
