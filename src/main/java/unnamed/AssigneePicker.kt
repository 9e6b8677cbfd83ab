package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.widgets.Box

/** The assignee field of a task card: shows the current assignee, or a pick prompt when
there is none, and runs onOpen on click. */
class AssigneePicker(
    w: Float,
    h: Float,
    private val textSize: Float,
    private val current: () -> String?,
    onOpen: () -> Unit,
) : Box() {

    init {
        width = w
        height = h
        onClick = onOpen
        tooltip = listOf(TradingText.translate("gui.borealisexpansion.tasks.card.assignee.pick"))
    }

    private val hoverAnimation = Animated(
         0f,
    )

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val theme = ctx.theme
        // Eased 0-to-1 hover value, retargeted each frame; it scales the highlight up to 0.6 and
        // blends the icon from muted to primary.
        hoverAnimation.animateTo(if (hovered) 1f else 0f, theme.durationMicro, Easing.EASE_IN_OUT)
        val hover = hoverAnimation.value
        // faint highlight that fades in on hover
        UiRenderer.roundedRect(0f, 0f, width, height, UiStyles.highlightStyle(ctx, 0.6f * hover))
        val iconSize = ctx.css(10f)
        val pad = ctx.css(10f)
        val name = current()
        // Text gets the width left after padding on both sides and the icon; with width 120, pad
        // 10 and icon 10 that is 90.
        val text = UiStyles.truncateToWidth(
            name ?: TradingText.translate("gui.borealisexpansion.tasks.card.assignee.pick"),
            textSize, width - pad * 2 - iconSize
        )
        // a placeholder reads dimmer than the stored name
        UiText.draw(
            text, pad, UiText.centerY(height, textSize), textSize,
            if (name == null) theme.textMuted else theme.textPrimary
        )

        StatusIcons.drawBowtie(
            width - pad - iconSize / 2, height / 2,
            iconSize * 0.7f, iconSize * 0.42f,
            ctx.css(1.4f), lerpColor(theme.textMuted, theme.textPrimary, hover), false
        )
        // Children draw last so they sit above the label and icon.
        drawChildren(ctx, mouseX, mouseY, partialTicks)
    }

}
