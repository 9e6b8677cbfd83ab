/*
 * Renders one chip line as a text component whose size is fixed at construction from the chosen
 * text's width and line height.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.theme.withAlpha

class ChipChip(fused: ColoredLine, private val fontSize: Float, maxWidth: Float = 0f) : Component() {
    /**
     * Truncation applies only when maxWidth is positive, so the default 0 keeps the full text.
     */
    private val text = if (maxWidth > 0f) ChipStyle.truncateText(fused.text, fontSize, maxWidth) else fused.text
    /**
     * Annulled lines are drawn at 45% alpha, get a translated tooltip, and are struck through.
     */
    private val color = if (fused.isAnnulled) withAlpha(fused.color, 0.45f) else fused.color
    private val annulled = fused.isAnnulled

    init {
        width = UiText.width(text, fontSize)
        height = UiText.lineHeight(fontSize)
        if (annulled) tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.chips.annulled"))
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        UiText.draw(text, 0f, UiText.centerY(height, fontSize), fontSize, color)
        // The strike runs from x 0 to the full width at half the height, one scaled unit thick.
        if (annulled) UiVector.stroke(0f, height / 2f, width, height / 2f, ctx.css(1f), color)
    }
}
