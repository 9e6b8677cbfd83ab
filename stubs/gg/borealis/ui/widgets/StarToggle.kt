// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a star that shows and toggles an on/off state.
package gg.borealis.ui.widgets

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Component
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.theme.lerpColor

/**
 * A filled star while [isOnProvider] says on, an outline otherwise. A left click runs [onClick].
 * The tooltip offers the action: [offTooltipLines] while on, [onTooltipLines] while off.
 */
class StarToggle(
    private val isOnProvider: () -> Boolean,
    private val onClick: () -> Unit,
    private val offTooltipLines: List<String> = emptyList(),
    private val onTooltipLines: List<String> = emptyList(),
) : Component() {
    private val hover = Animated(0f)

    override fun getTooltip(): List<String> = if (isOnProvider()) offTooltipLines else onTooltipLines

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val theme = ctx.theme
        hover.animateTo(if (hovered) 1f else 0f, theme.durationMicro, Easing.EASE_IN_OUT)
        val on = isOnProvider()
        val color = if (on) theme.warning else lerpColor(theme.textMuted, theme.warning, hover.value)
        UiVector.star(width / 2f, height / 2f, minOf(width, height) / 2f, on, color)
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (button != 0 || !contains(mouseX, mouseY)) return false
        onClick()
        return true
    }
}
