// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a row of selectable tabs.
package gg.borealis.ui.widgets

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Component
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.lerpColor
import gg.borealis.ui.theme.withAlpha

/**
 * Tabs laid out left to right, each as wide as its label plus padding, [gap] apart. Clicking a
 * tab other than the [selected] one selects it and reports its index to [onSelect].
 */
class Tabs(private val labels: List<String>, private val fontSize: Float, private val gap: Float) : Component() {
    var selected: Int = 0
    var onSelect: (Int) -> Unit = {}

    private val hover: List<Animated> = labels.map { Animated(0f) }

    init {
        width = labels.indices.sumOf { tabWidth(it).toDouble() }.toFloat() + gap * maxOf(0, labels.size - 1)
        height = UiText.lineHeight(fontSize) * 2f
    }

    private fun tabWidth(index: Int): Float = UiText.width(labels[index], fontSize) + fontSize * 2f

    private fun tabAt(mouseX: Float, mouseY: Float): Int {
        if (mouseY < 0f || mouseY >= height) return -1
        var left = 0f
        for (i in labels.indices) {
            val w = tabWidth(i)
            if (mouseX >= left && mouseX < left + w) return i
            left += w + gap
        }
        return -1
    }

    override fun contains(x: Float, y: Float): Boolean = tabAt(x, y) >= 0

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val theme = ctx.theme
        val hoveredTab = if (hovered) tabAt(mouseX, mouseY) else -1
        var left = 0f
        for (i in labels.indices) {
            val w = tabWidth(i)
            val active = i == selected
            hover[i].animateTo(if (i == hoveredTab) 1f else 0f, theme.durationMicro, Easing.EASE_IN_OUT)
            val h = hover[i].value
            val accent = if (active) theme.auroraBlue else theme.border
            UiRenderer.roundedRect(
                left, 0f, w, height,
                BoxStyle(
                    Fill.Solid(withAlpha(accent, if (active) 0.22f else 0.06f + 0.1f * h)),
                    ctx.css(theme.radiusButton),
                    Border(withAlpha(accent, if (active) 0.6f else 0.2f + 0.2f * h), ctx.css(1f)),
                ),
            )
            val color = if (active) theme.textPrimary else lerpColor(theme.textMuted, theme.textPrimary, h)
            UiText.drawCentered(labels[i], left + w / 2f, UiText.centerY(height, fontSize), fontSize, color, false)
            left += w + gap
        }
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (button != 0) return false
        val index = tabAt(mouseX, mouseY)
        if (index < 0) return false
        if (index != selected) {
            selected = index
            onSelect(index)
        }
        return true
    }
}
