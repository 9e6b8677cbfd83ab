/*
 * Applies a quick-amount preset to the bulk buy panel. The preset picks a fraction of the maximum
 * value, and that value goes to the panel's refresh routine along with every widget and pricing
 * setting captured at construction. Presets other than quarter, half and max return without
 * refreshing anything. The handler keeps no state of its own, and the shared changed reference is
 * passed through as is.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.theme.Theme
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.Slider
import java.util.concurrent.atomic.AtomicReference

internal class DurationScaleHandler(
    private val maxValue: Long,
    private val tradeMode: Boolean,
    private val mode: OrderDialog,
    private val range: OrderBook,
    private val initialValue: Long,
    private val numberField: NumberField,
    private val priceLabel: Label,
    private val uiContext: UiContext,
    private val width: Float,
    private val valueLabel: Label,
    private val totalLabel: Label,
    private val hintLabel: Label,
    private val theme: Theme,
    private val textBox: WrappedTextBox,
    private val allowEdit: Boolean,
    private val suffix: String?,
    private val showHint: Boolean,
    private val bulkMode: BulkPricing.BulkStatus,
    private val modeKey: BulkPricing.TradeMode?,
    private val unitLimit: Long,
    private val purchasable: Boolean,
    private val affordable: Boolean,
    private val button: Button,
    private val changed: AtomicReference<Boolean?>,
    private val slider: Slider,
    private val resetOnChange: Boolean
) : (BulkBuyPanel.QuickAmount) -> Unit {
    override fun invoke(preset: BulkBuyPanel.QuickAmount) {
        val value = when (preset) {
            // Integer division truncates: with a maximum of 10, QUARTER gives 2 and HALF gives 5.
            BulkBuyPanel.QuickAmount.QUARTER -> maxValue / 4L
            BulkBuyPanel.QuickAmount.HALF -> maxValue / 2L
            BulkBuyPanel.QuickAmount.MAX -> maxValue
            else -> return
        }

        // The chosen value goes last, after maxValue and the reset flag.
        BulkBuyPanel.refreshOnChangeValue(
            tradeMode, mode, range, initialValue, numberField, priceLabel, uiContext, width,
            valueLabel, totalLabel, hintLabel, theme, textBox, allowEdit, suffix, showHint,
            bulkMode, modeKey, unitLimit, purchasable, affordable, button, changed, slider,
            maxValue, resetOnChange, value
        )
    }
}
