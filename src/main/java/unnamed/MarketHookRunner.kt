/*
 * Wraps a listener and a player as a no-argument function that runs the listener's service onJoin
 * for that player.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.inworld.MarketPlayerListener

internal class MarketHookRunner(private val listener: MarketPlayerListener, private val mp: EntityPlayerMP) : Function0<Unit> {

    fun runHook() {
        listener.service.onJoin(mp)
    }

    override fun invoke() {
        runHook()
    }
}
