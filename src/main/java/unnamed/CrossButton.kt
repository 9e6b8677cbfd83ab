/*
 * Sets up a square GlowButton at the given position with a translated tooltip, and draws a vector
 * cross centred in it in the colour passed to paintColor.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiVector

class CrossButton internal constructor(size: Float, x: Float, y: Float, tooltip: String, onClick: () -> Unit, baseColor: Int, hotColor: Int) : GlowButton(baseColor, hotColor, onClick) {
    init {
        width = size
        height = size
        this.x = x
        this.y = y
        this.tooltip = listOf(TradingText.translate(tooltip))
    }

    override fun paintColor(context: UiContext, color: Int) {
        // The centre is half of width and height, with x and y not added.
        val cx = width / 2
        val cy = height / 2
        val arm = context.css(9f)
        val t = context.css(1.6f)
        UiVector.cross(cx, cy, arm, t, color)
    }
}
