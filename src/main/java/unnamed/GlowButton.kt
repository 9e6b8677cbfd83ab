package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Component
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.theme.lerpColor
import gg.borealis.ui.theme.withAlpha

/**
 * A clickable component that glows on hover while its paint colour moves from [baseColor]
 * towards [hotColor]. Subclasses supply the paint.
 */
abstract class GlowButton(
    private val baseColor: Int,
    private val hotColor: Int,
    private val onClick: () -> Unit,
    /** Defaults to [hotColor]. */
    private val glowColor: Int = hotColor,
) : Component() {

    /**
     * 0 when idle, 1 when fully hovered; drives both the glow and the colour mix.
     */
    private val hoverAnimation = Animated(0f)

    /** Paints this button's glyph or icon, in [color]. */
    protected abstract fun paintColor(ctx: UiContext, color: Int)

    /** Paints the hover glow, then [paintColor] in the colour between [baseColor] and
     *  [hotColor] for the current hover progress. */
    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        // Re-aimed on every draw, so the hover state is read once per frame.
        hoverAnimation.animateTo(if (hovered) 1f else 0f, ctx.theme.durationMicro, Easing.EASE_IN_OUT)
        val glow = hoverAnimation.value
        // Below 1% progress the glow would be invisible, so it is not painted.
        if (glow > 0.01f) {
            // A circle 4 css units across, centred; the corner radius of half its size makes it
            // round.
            val diameter = ctx.css(4f)
            UiRenderer.roundedRect(
                (width - diameter) / 2, (height - diameter) / 2, diameter, diameter,
                BoxStyle(
                    Fill.Solid(withAlpha(glowColor, 0.3f * glow)), diameter / 2,
                    glow = Glow(withAlpha(glowColor, 0.45f * glow), ctx.css(12f))
                )
            )
        }
        paintColor(ctx, lerpColor(baseColor, hotColor, glow))
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        // Only primary-button clicks inside the bounds count; anything else returns false and
        // passes on.
        if (button != 0 || !contains(mouseX, mouseY)) return false
        onClick()
        return true
    }
}
