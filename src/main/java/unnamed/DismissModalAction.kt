/*
 * A no-argument callback that dismisses its modal each time it is invoked.
 */
package unnamed

import kotlin.Unit

internal class DismissModalAction(
    private val modal: ModalDialog
) : () -> Unit {
    override fun invoke() {
        modal.dismiss()
    }
}
