package su.selleria.borealisexpansion.shops

import net.minecraftforge.event.world.ChunkEvent
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import unnamed.DimensionNotifier
import unnamed.RefreshAction

/** Hands the server's world, chunk and tick events to the shop index. */
class ShopsListener(val hooks: Hooks) {

    interface Hooks {
        fun onChunk(dimension: Int, chunkX: Int, chunkZ: Int)
        fun trigger()
    }

    interface IndexHooks : Hooks {
        fun reindex(dimension: Int)
        fun refreshDimensionIndex(dimension: Int)
    }

    @SubscribeEvent
    fun onChunkLoad(event: ChunkEvent.Load) {
        val world = event.world
        if (world.field_72995_K) return
        val chunk = event.chunk
        hooks.onChunk(world.field_73011_w.dimension, chunk.field_76635_g, chunk.field_76647_h)
    }

    @SubscribeEvent
    fun onWorldLoad(event: WorldEvent.Load) {
        if (!event.world.field_72995_K && hooks is IndexHooks) DimensionNotifier(this, event.world)()
    }

    @SubscribeEvent
    fun onServerTick(event: TickEvent.ServerTickEvent) {
        if (event.phase == TickEvent.Phase.END) RefreshAction(this)()
    }
}
