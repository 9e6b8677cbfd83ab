package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Component
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.theme.lerpColor

/**
 * A button drawn as a vector cross. It tints towards the error colour on hover and calls
 * [onClick] when a left click is pressed and released on it.
 */
class AnimatedCrossButton(private val onClick: () -> Unit) : Component() {
    private val hover = Animated(0f)
    private var pressed = false

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        hover.animateTo(if (hovered) 1f else 0f, ctx.theme.durationMicro, Easing.EASE_IN_OUT)
        val tint = lerpColor(ctx.theme.textMuted, ctx.theme.error, hover.value)
        UiVector.cross(width / 2, height / 2, ctx.css(13f), ctx.css(1.8f), tint)
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (button != 0 || !contains(mouseX, mouseY)) return false
        pressed = true
        return true
    }

    override fun mouseReleased(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (!pressed) return false
        pressed = false
        if (button == 0 && contains(mouseX, mouseY)) onClick()
        return false
    }
}
