/*
 * Makes a square close control for a panel: GlowButton takes the muted and error colors and the
 * click action, and this class only positions itself and draws a cross in the color passed to
 * paintColor.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiVector

// Close X at the top-right of the panel.
class CloseButton(
    size: Float,
    panelWidth: Float,
    context: UiContext,
    textMuted: Int,
    error: Int,
    onAction: () -> Unit
) : GlowButton(
    baseColor = textMuted,
    hotColor = error,
    onClick = onAction,
) {
    init {
        this.width = size
        this.height = size
        // Sits 12 css units in from the panel's right edge; if css returns its input, a panel 880
        // wide and size 30 gives x 838.
        this.x = panelWidth - context.css(12f) - size
        this.y = context.css(12f)
        this.tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.close"))
    }

    override fun paintColor(context: UiContext, color: Int) {
        UiVector.cross(
            this.width / 2,
            this.height / 2,
            context.css(15f),
            context.css(2f),
            color
        )
    }
}
