/*
 * Callback that passes each invocation on to the listener's service onTick handler.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketPlayerListener

class HooksInvoker(
    private val listener: MarketPlayerListener,
) : () -> Unit {
    override fun invoke() {
        listener.service.onTick()
    }
}
