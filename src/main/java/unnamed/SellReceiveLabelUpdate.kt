/*
 * Rebuilds the receive text from the current price and the given percent and sets it on the label.
 * It also puts a copy, wrapped to at most two lines, on the box's tooltip.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box

import kotlin.Unit

internal class SellReceiveLabelUpdate(
    private val percent: Int,
    private val priceProvider: () -> Long,
    private val label: WrappedTextBox,
    private val box: Box,
    private val left: Float,
    private val totalWidth: Float,
    private val ui: UiContext
) : () -> Unit {
    override fun invoke() {
        val key = "gui.borealisexpansion.trading.chips.sell.receive"
        // The price provider is called on every run, so the shown amount follows price edits.
        val priceText = CurrencyFormat.format(FeeMath.percentOf(priceProvider(), percent))
        val text = TradingText.translate(key, percent.toString(), priceText)
        label.text = text

        // The wrap width is the total width less a 24-unit margin scaled by ui.css.
        val tooltipMaxWidth = totalWidth - ui.css(24f)
        val truncation = UiPresets
        val truncatedLabel = truncation.wrapText(
            text,
            left,
            tooltipMaxWidth,
            maxLines = 2
        )
        box.setTooltip(truncatedLabel)
    }
}
