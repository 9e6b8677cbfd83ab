/*
 * Draws a clickable chip showing the chosen Combination's label, or its empty label in muted text,
 * with a cross icon on the right and a hover animation. Setting selected rebuilds the tooltip, and
 * draw reads selected every frame, so a new value shows on the next draw. A click hands the
 * selector itself to onClick.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.lerpColor
import gg.borealis.ui.widgets.Box

class TradeTypeSelector(
    width: Float,
    height: Float,
    private val fontSize: Float,
    selected: Combination?,
    var onSelect: (Combination?) -> Unit = {},
    onClick: (TradeTypeSelector) -> Unit,
) : Box() {

    private val hoverAnim = Animated(0f)
    // The setter keeps the tooltip in step with the value, including when set to null.
    var selected: Combination? = selected
        set(value) {
            field = value
            updateTooltip()
        }

    init {
        this.width = width
        this.height = height
        updateTooltip()
        // Passes this selector so the handler can read or change selected.
        setOnClick { onClick(this) }
    }

    private fun updateTooltip() {
        this.tooltip = listOf(
            ChipTradeKeys.typeKey(selected),
            TradingText.translate("gui.borealisexpansion.trading.chips.type.hint")
        )
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val theme = ctx.theme
        // Eases progress toward 1 while hovered and 0 otherwise; progress drives both the box
        // style and the icon color.
        hoverAnim.animateTo(
            if (hovered) 1f else 0f,
            theme.durationMicro,
            Easing.EASE_IN_OUT
        )
        val progress = hoverAnim.value

        UiRenderer.roundedRect(
            0f, 0f, width, height,
            ChipStyle.boxStyle(ctx, progress),
        )

        val innerPadding = ctx.css(8f)
        val iconSize = ctx.css(10f)
        val textColor = if (selected == null) theme.textMuted else theme.textPrimary
        // The text gets the width minus padding on both sides and the icon; with css values of 8
        // and 10, a width of 120 leaves 94.
        val text = ChipStyle.truncateText(
            ChipTradeKeys.typeKey(selected),
            fontSize, width - innerPadding * 2 - iconSize,
        )

        UiText.draw(text, innerPadding, UiText.centerY(height, fontSize), fontSize, textColor)

        val iconCenterX = width - innerPadding - iconSize / 2
        val iconCenterY = height / 2
        // Half extents scale with iconSize: 10 gives 7 by 4.2.
        val iconHalfWidth = iconSize * 0.7f
        val iconHalfHeight = iconSize * 0.42f
        val iconThickness = ctx.css(1.4f)
        val iconColor = theme.textMuted.lerpColor(theme.textPrimary, progress)

        StrokeIcons.drawCross(
            iconCenterX, iconCenterY,
            iconHalfWidth, iconHalfHeight,
            iconThickness, iconColor
        )

        // Children draw last, above the chip.
        drawChildren(ctx, mouseX, mouseY, partialTicks)
    }
}
