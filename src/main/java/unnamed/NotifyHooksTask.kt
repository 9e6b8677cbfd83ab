package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketPlayerListener

private class NotifyHooksTask(private val listener: MarketPlayerListener) : () -> Unit {
    override fun invoke() = (listener.service as MarketPlayerListener.MarketHooks).notifyHooks()
}
