/*
 * Draws a zig-zag of three joined strokes, with every point placed as a fraction of the
 * component's width and height.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiVector

/**
 * Zig-zag glyph of three strokes in [color], scaled to the component's size.
 */
internal class CheckIcon(private val color: Int) : Component() {
    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        // Stroke thickness is the larger of ctx.css(1.2f) and 12% of height, so at height 20 the
        // height-based value is 2.4.
        val stroke = maxOf(ctx.css(1.2f), height * 0.12f)
        val ty = height * 0.08f
        val oy = height * 0.92f
        val cy = (ty + oy) / 2
        UiVector.stroke(width * 0.7f, ty, width * 0.25f, cy + height * 0.04f, stroke, color)
        UiVector.stroke(width * 0.25f, cy + height * 0.04f, width * 0.75f, cy - height * 0.04f, stroke, color)
        UiVector.stroke(width * 0.75f, cy - height * 0.04f, width * 0.3f, oy, stroke, color)
    }
}
