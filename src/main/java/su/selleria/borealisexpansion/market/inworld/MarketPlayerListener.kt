package su.selleria.borealisexpansion.market.inworld

import net.minecraft.entity.player.EntityPlayerMP
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.PlayerEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import unnamed.ExpansionMod
import unnamed.HookNotifier
import unnamed.HooksInvoker
import unnamed.MarketHookRunner
import unnamed.MarketHooks
import unnamed.NotifyHooksTask

/**
 * Hands player joins and leaves, server ticks and a periodic online-player sweep to the market [service];
 * a failing hook is logged and never reaches the event bus.
 */
class MarketPlayerListener(val service: MarketHooks) {
    private var ticks = 0

    @SubscribeEvent
    fun onPlayerLoggedIn(event: PlayerEvent.PlayerLoggedInEvent) {
        val player = event.player as? EntityPlayerMP ?: return
        guarded("join", MarketHookRunner(this, player))
    }

    @SubscribeEvent
    fun onPlayerLoggedOut(event: PlayerEvent.PlayerLoggedOutEvent) {
        val player = event.player as? EntityPlayerMP ?: return
        guarded("leave", HookNotifier(this, player))
    }

    @SubscribeEvent
    fun onServerTick(event: TickEvent.ServerTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        guarded("tick", HooksInvoker(this))
        if (++ticks % SWEEP_INTERVAL_TICKS == 0) guarded("sweep", NotifyHooksTask(this))
    }

    private fun guarded(label: String, hook: () -> Unit) {
        try {
            hook()
        } catch (e: Exception) {
            ExpansionMod.logger.error("Market {} hook failed", label, e)
        }
    }

    private companion object {
        const val SWEEP_INTERVAL_TICKS = 20 * 60
    }
}
