/*
 * Calls trigger on the listener's hooks each time it is invoked.
 */
package unnamed

import su.selleria.borealisexpansion.shops.ShopsListener

internal class RefreshAction(private val listener: ShopsListener) : () -> Unit {
    override fun invoke() {
        listener.hooks.trigger()
    }
}
