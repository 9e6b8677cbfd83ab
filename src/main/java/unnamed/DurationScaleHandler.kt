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
    private val mode: AmountMode,
    private val range: PriceRange,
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
    private val suffix: String,
    private val showHint: Boolean,
    private val bulkMode: TradeOptions.BulkMode,
    private val modeKey: TradeOptions.ModeKey,
    private val unitLimit: Long,
    private val purchasable: Boolean,
    private val affordable: Boolean,
    private val button: Button,
    private val changed: AtomicReference<Boolean?>,
    private val slider: Slider,
    private val resetOnChange: Boolean
) : (TradeScreen.ScalePreset) -> Unit {
    override fun invoke(preset: TradeScreen.ScalePreset) {
        val value = when (preset) {
            TradeScreen.ScalePreset.QUARTER -> maxValue / 4L
            TradeScreen.ScalePreset.HALF -> maxValue / 2L
            TradeScreen.ScalePreset.MAX -> maxValue
            else -> return
        }

        TradeScreen.refreshAll(
            tradeMode, mode, range, initialValue, numberField, priceLabel, uiContext, width,
            valueLabel, totalLabel, hintLabel, theme, textBox, allowEdit, suffix, showHint,
            bulkMode, modeKey, unitLimit, purchasable, affordable, button, changed, slider,
            maxValue, resetOnChange, value
        )
    }
}
