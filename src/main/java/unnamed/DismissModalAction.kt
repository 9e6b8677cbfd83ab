package unnamed

import kotlin.Unit

internal class BorEALiSeXpaNsioNClosure14(
    private val modal: ModalDialog
) : () -> Unit {
    override fun invoke() {
        modal.dismiss()
    }
}
