package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.theme.Theme
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.Slider
import java.util.concurrent.atomic.AtomicReference

internal class BulkBuyConfirmAction(private val quantityRange: OrderBook, private val tradeSession: OrderDialog, private val onFilled: (BookFill.Fill) -> Unit, private val minValue: Long, private val isBuy: Boolean, private val isFillable: Boolean, private val isCleared: Boolean, private val enabled: Boolean, private val amountLabel: Label, private val ui: UiContext, private val fraction: Float, private val totalLabel: Label, private val feeLabel: Label, private val limitLabel: Label, private val theme: Theme, private val inputBox: WrappedTextBox, private val infoText: String?, private val mode: BulkPricing.BulkStatus, private val key: BulkPricing.TradeMode?, private val quantity: Long, private val isWhole: Boolean, private val allowFill: Boolean, private val confirmButton: Button, private val isUpdating: AtomicReference<Boolean?>, private val slider: Slider, private val maxValue: Long) : () -> Unit {
   public fun commitOrNotify() {
      if (!BulkBuyPanel.isPurchasable(tradeSession, minValue, isBuy, isFillable, isCleared, enabled)) {
         BulkBuyPanel.refresh(quantityRange, tradeSession, isCleared, amountLabel, ui, this.fraction, totalLabel, feeLabel, limitLabel, theme, inputBox, isBuy, infoText, isFillable, mode, key, quantity, minValue, isWhole, allowFill, confirmButton, isUpdating, slider, maxValue, enabled, false);
      } else {
         val plan = BookFill.fillPlan(quantityRange, tradeSession.amount);
         tradeSession.commit();
         onFilled.invoke(plan);
      }
   }

   override fun invoke() {
      this.commitOrNotify();
   }
}
