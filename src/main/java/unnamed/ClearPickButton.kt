/*
 * Square cross-icon button at a given x that runs a ClearPickAction on click and shows the
 * translated clear-pick tooltip.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiVector

class ClearPickButton(size: Float, x: Float, parentHeight: Float, baseColor: Int, hoverColor: Int, onClick: ClearPickAction) : GlowButton(baseColor, hoverColor, onClick) {
    init {
        this.width = size
        this.height = size
        this.x = x
        // Centred vertically in the parent: parentHeight 24 and size 16 give a y of 4.
        this.y = (parentHeight - size) / 2f
        this.tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.blocks.pick.clear"))
    }

    override fun paintColor(context: UiContext, color: Int) =
        UiVector.cross(width / 2f, height / 2f, context.css(9f), context.css(1.6f), color)
}
