/*
 * Handles a new value from the amount field. When the dialog is cleared, the field is forced back
 * to zero. Otherwise the value is clamped into the trade session, committed, and the bulk-buy
 * panel is refreshed. The isUpdating flag is shared with the slider handler, and each side sets it
 * while writing to the other's widget so the resulting change callback is ignored.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.theme.Theme
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.Slider
import java.util.concurrent.atomic.AtomicReference

internal class BulkBuyAmountHandler(private val isCleared: Boolean, private val isUpdating: AtomicReference<Boolean?>, private val amountField: NumberField, private val tradeSession: OrderDialog, private val quantityRange: OrderBook, private val amountLabel: Label, private val ui: UiContext, private val fraction: Float, private val totalLabel: Label, private val feeLabel: Label, private val limitLabel: Label, private val theme: Theme, private val inputBox: WrappedTextBox, private val isBuy: Boolean, private val infoText: String?, private val isFillable: Boolean, private val mode: BulkPricing.BulkStatus, private val key: BulkPricing.TradeMode?, private val quantity: Long, private val minValue: Long, private val isWhole: Boolean, private val allowFill: Boolean, private val confirmButton: Button, private val slider: Slider, private val maxValue: Long, private val enabled: Boolean) : (Long?) -> Unit {
   public fun applyValue(value: Long?) {
      if (isCleared) {
         // Raise the flag before the reset so that any callback the reset triggers skips the
         // update branch.
         isUpdating.set(true);
         amountField.setValue(0L, false);
         isUpdating.set(false);
      } else if (isUpdating.get() != true) {
         tradeSession.amount = PriceClamp.clamp(value);
         tradeSession.commit();
         // The final false sets this path apart from the slider handler, which passes true.
         BulkBuyPanel.refresh(quantityRange, tradeSession, isCleared, amountLabel, ui, this.fraction, totalLabel, feeLabel, limitLabel, theme, inputBox, isBuy, infoText, isFillable, mode, key, quantity, minValue, isWhole, allowFill, confirmButton, isUpdating, slider, maxValue, enabled, false);
      }
   }

   override fun invoke(value: Long?) {
      this.applyValue(value);
   }
}
