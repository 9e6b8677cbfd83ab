package unnamed

internal class BoREalISeXPansIoNClosure5(private val onAction: (BulkBuyPanel.BulkAction) -> Unit, private val action: BulkBuyPanel.BulkAction) : () -> Unit {
   public fun invokeCallback() {
      onAction.invoke(action);
   }

   override fun invoke() {
      this.invokeCallback();
   }
}
