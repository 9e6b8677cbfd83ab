package unnamed

import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent

import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import su.selleria.borealisexpansion.market.mega.MarketOutgoingWorldData

/**
 * Records every server-side world save with the outgoing market save tracker
 * and reports the saved dimension's outgoing market data.
 */
class WorldSaveListener {
    @SubscribeEvent
    fun onWorldSave(event: WorldEvent.Save) {
        val world = event.world ?: return
        // Client-side worlds are skipped so only server saves are recorded.
        if (world.field_72995_K) return
        val dim = world.field_73011_w.dimension
        val data = MarketOutgoingWorldData.forWorld(world)
        // A dimension without outgoing data is still recorded, always as durable, and nothing is
        // reported.
        if (data == null) {
            MarketOutgoingBridge.saves.saved(dim, System.currentTimeMillis(), true)
            return
        }

        // The cycle completes before the durability check, so the recorded flag reflects this
        // save.
        data.completeSaveCycle()

        MarketOutgoingBridge.saves.saved(dim, System.currentTimeMillis(), MarketOutgoingBridge.isFullyDurable(data))

        MarketOutgoingBridge.reportWorld(dim, data)
    }

    /**
     * Runs the pending escrow saves at the end of every server tick.
     */
    @SubscribeEvent
    fun onServerTick(event: TickEvent.ServerTickEvent) {
        // Each tick fires both phases; filtering to END runs escrow saves once per tick.
        if (event.phase != TickEvent.Phase.END) return
        MarketOutgoingBridge.runEscrowSaves()
    }
}
