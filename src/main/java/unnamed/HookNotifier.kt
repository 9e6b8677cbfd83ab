/*
 * Wraps the market listener service's onLeave call for one player as a no-argument callback that
 * notifyHooks or invoke runs.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.inworld.MarketPlayerListener

internal class HookNotifier(
    private val listener: MarketPlayerListener,
    private val player: EntityPlayerMP
) : () -> Unit {

    fun notifyHooks() {
        listener.service.onLeave(player)
    }

    override operator fun invoke() {
        notifyHooks()
    }
}
