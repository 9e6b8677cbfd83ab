/*
 * Behaves like the cancel action: invoking it dismisses the given dialog.
 */
package unnamed

internal class BulkBuyCloseAction(private val dialog: ModalDialog) : () -> Unit {
   public fun invokeTarget() {
      dialog.dismiss();
   }

   override fun invoke() {
      this.invokeTarget();
   }
}
