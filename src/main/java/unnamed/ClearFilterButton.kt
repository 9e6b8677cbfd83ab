/*
 * Square cross-icon button that runs a ClearFilterAction on click and shows the translated
 * clear-filter tooltip.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.widgets.Label

class ClearFilterButton(size: Float, anchor: Label, context: UiContext, offsetY: Float, parentHeight: Float, baseColor: Int, hoverColor: Int, onClick: ClearFilterAction) : GlowButton(baseColor, hoverColor, onClick) {
    init {
        this.width = size
        this.height = size
        // Placed 8 scaled units to the right of the anchor label's right edge.
        this.x = anchor.x + anchor.width + context.css(8f)
        // Centred vertically in the parent row: with parentHeight 20 and size 12, it sits 4 below
        // offsetY.
        this.y = offsetY + (parentHeight - size) / 2f
        this.tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.blocks.filter.clear"))
    }

    override fun paintColor(context: UiContext, color: Int) =
        UiVector.cross(width / 2f, height / 2f, context.css(9f), context.css(1.6f), color)
}
