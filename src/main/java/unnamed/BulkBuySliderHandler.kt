/*
 * Converts slider moves into an order amount. The position is mapped linearly between minValue and
 * maxValue, adjusted by BookFill against the order book and stored in the trade session. The
 * amount is then copied into the amount field, and the panel is refreshed. A cleared dialog
 * instead snaps the slider back to zero. The shared isUpdating flag stops the field sync from
 * bouncing back through the amount handler, and a null flag counts as not updating.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.theme.Theme
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.Slider
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToLong

internal class BulkBuySliderHandler(private val isCleared: Boolean, private val isUpdating: AtomicReference<Boolean?>, private val slider: Slider, private val minValue: Long, private val maxValue: Long, private val tradeSession: OrderDialog, private val quantityRange: OrderBook, private val amountField: NumberField, private val amountLabel: Label, private val ui: UiContext, private val fraction: Float, private val totalLabel: Label, private val feeLabel: Label, private val limitLabel: Label, private val theme: Theme, private val inputBox: WrappedTextBox, private val isBuy: Boolean, private val infoText: String?, private val isFillable: Boolean, private val mode: BulkPricing.BulkStatus, private val key: BulkPricing.TradeMode?, private val quantity: Long, private val isWhole: Boolean, private val allowFill: Boolean, private val confirmButton: Button, private val enabled: Boolean) : (Float) -> Unit {
   public fun updateFromSlider(sliderValue: Float) {
      if (isCleared) {
         isUpdating.set(true);
         slider.setValue(0.0F);
         isUpdating.set(false);
      } else if (isUpdating.get() != true) {
         // map the slider position onto the range between minValue and maxValue
         val rawNext = minValue + (sliderValue.toDouble() * (maxValue - minValue)).roundToLong();
         // The floor keeps the amount from dropping below minValue when the position is negative
         // or maxValue is below minValue.
         tradeSession.amount = BookFill.fillableQuantity(quantityRange, rawNext.coerceAtLeast(minValue));
         // suppress the amount field's own change callback while it is synced
         isUpdating.set(true);
         // The field shows the amount after the fill adjustment, not the raw slider mapping.
         amountField.setValue(tradeSession.amount, false);
         isUpdating.set(false);
         // Passes true as the last argument, unlike the amount handler's false.
         BulkBuyPanel.refresh(quantityRange, tradeSession, isCleared, amountLabel, ui, this.fraction, totalLabel, feeLabel, limitLabel, theme, inputBox, isBuy, infoText, isFillable, mode, key, quantity, minValue, isWhole, allowFill, confirmButton, isUpdating, slider, maxValue, enabled, true);
      }
   }

   override fun invoke(value: Float) {
      this.updateFromSlider(value);
   }
}
