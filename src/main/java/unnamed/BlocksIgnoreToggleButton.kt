/*
 * Draws a square icon button at the given size and position, with the translated tooltip key as
 * its tooltip. The GlowButton base passes its current colour to paintColor, which draws an
 * unfilled ring crossed by a diagonal slash.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.theme.withAlpha

class BlocksIgnoreToggleButton(size: Float, x: Float, y: Float, tooltipKey: String, baseColor: Int, hoverColor: Int, onClick: () -> Unit) : GlowButton(baseColor, hoverColor, onClick) {
    init {
        this.width = size
        this.height = size
        this.x = x
        this.y = y
        this.tooltip = listOf(TradingText.translate(tooltipKey))
    }

    override fun paintColor(context: UiContext, color: Int) {
        // The corner radius equals half the side, so the rounded square renders as a circle with a
        // fully transparent fill.
        val r = context.css(5.5f)
        val stroke = context.css(1.4f)
        UiRenderer.roundedRect(
            width / 2f - r,
            height / 2f - r,
            r * 2f,
            r * 2f,
            BoxStyle(
                Fill.Solid(withAlpha(color, 0f)),
                r,
                Border(color, stroke)
            )
        )
        // The slash ends sit 0.62 of the radius out on each axis, so they fall just inside the
        // ring.
        val d = r * 0.62f
        UiVector.stroke(width / 2f - d, height / 2f + d, width / 2f + d, height / 2f - d, stroke, color)
    }
}
