/*
 * Draws a clickable button: while the pointer hovers, a small glowing dot fades in and the label
 * colour shifts toward hotColor. Each frame draw advances the hover animation and passes the
 * blended colour to the subclass's drawLabel. A left press inside the button sets the pressed
 * flag, and the release runs the action only if it also lands inside while the button is enabled.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Component
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.theme.withAlpha

abstract class ActionButton(
    private val baseColor: Int,
    private val hotColor: Int,
    private val action: () -> Unit,
    private val glowColor: Int = hotColor,
    private val enabled: () -> Boolean = { true }
) : Component() {
    // Hover progress from 0 to 1, eased over the theme's durationMicro. It sets both the glow
    // opacity and the label colour blend.
    private val hoverAnim: Animated = Animated(0f)

    // Set only by an accepted left press, so a release whose press started outside the button does
    // nothing.
    private var pressed: Boolean = false

    protected abstract fun drawLabel(ctx: UiContext, color: Int)

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val on: Boolean = enabled()
        hoverAnim.animateTo(
            if (on && hovered) 1f else 0f,
            ctx.theme.durationMicro,
            Easing.EASE_IN_OUT
        )
        val h: Float = hoverAnim.value
        // Below this threshold the glow would be practically invisible, so it is not drawn.
        if (h > 0.01f) {
            val dia: Float = ctx.css(4f)
            UiRenderer.roundedRect(
                (width - dia) / 2,
                (height - dia) / 2,
                dia,
                dia,
                BoxStyle(
                    Fill.Solid(withAlpha(glowColor, 0.3f * h)),
                    dia / 2,
                    glow = Glow(withAlpha(glowColor, 0.45f * h), ctx.css(12f))
                )
            )
        }
        // A disabled button targets 0 and so settles on baseColor at 30% alpha; a fully hovered
        // one (h = 1) draws in hotColor.
        drawLabel(
            ctx, lerpColor(
                if (on) baseColor else withAlpha(baseColor, 0.3f), hotColor,
                h
            )
        )
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (button == 0 && enabled() && contains(mouseX, mouseY)) {
            pressed = true
            return true
        }
        return false
    }

    override fun mouseReleased(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (pressed) {
            pressed = false
            if (button == 0 && enabled() && contains(mouseX, mouseY)) {
                action()
            }
        }
        // Always false, so the release event is never consumed, even when the action runs.
        return false
    }
}
