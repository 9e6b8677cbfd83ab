package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.theme.withAlpha

/** Square icon button drawing an outlined ring crossed by one diagonal stroke; size is the full button box side. */
class IgnoreToggleButton(
    size: Float, posX: Float, posY: Float, tooltipLines: List<String>, baseColor: Int, hoverColor: Int, onClick: () -> Unit
) : GlowButton(baseColor, hoverColor, onClick) {
    init {
        width = size
        height = size
        x = posX
        y = posY
        tooltip = tooltipLines
    }

    override fun paintColor(context: UiContext, color: Int) {
        // center of the button box
        val cx = width / 2f
        val cy = height / 2f
        val half = context.css(5.5f)
        // ring: fully transparent fill, outline only
        val outline = context.css(1.4f)
        UiRenderer.roundedRect(
            cx - half, cy - half, half * 2, half * 2,
            BoxStyle(Fill.Solid(withAlpha(color, 0.00f)), half, Border(color, outline))
        )
        // diagonal from bottom-left to top-right through the ring
        val arm = half * 0.62f
        UiVector.stroke(cx - arm, cy + arm, cx + arm, cy - arm, outline, color)
    }
}
