/*
 * A task that has the listener's market service sweep the online players.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketPlayerListener

internal class NotifyHooksTask(private val listener: MarketPlayerListener) : () -> Unit {
    override fun invoke() = listener.service.sweepOnlinePlayers()
}
