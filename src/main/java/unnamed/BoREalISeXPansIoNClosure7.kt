package unnamed

internal class BoREalISeXPansIoNClosure7(private val dialog: ModalDialog) : () -> Unit {
   public fun invokeTarget() {
      dialog.dismiss();
   }

   override fun invoke() {
      this.invokeTarget();
   }
}
