package unnamed

internal class QuickAmountAction(private val onAction: (BulkBuyPanel.QuickAmount) -> Unit, private val action: BulkBuyPanel.QuickAmount) : () -> Unit {
   public fun invokeCallback() {
      onAction.invoke(action);
   }

   override fun invoke() {
      this.invokeCallback();
   }
}
