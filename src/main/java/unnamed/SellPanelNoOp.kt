/*
 * A single shared no-argument callback whose invocation does nothing.
 */
package unnamed

import kotlin.Unit

internal object SellPanelNoOp : () -> Unit {
    override fun invoke() {
    }
}
