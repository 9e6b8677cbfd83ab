package su.selleria.borealisexpansion.shops

import net.minecraft.tileentity.TileEntity
import net.minecraft.world.World
import net.minecraftforge.event.world.ChunkEvent
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import su.selleria.tradeindex.api.TradeBlockTile
import unnamed.ChunkIndexAction
import unnamed.DimensionIndexRefresh
import unnamed.DimensionNotifier
import unnamed.ItemStackCodec
import unnamed.RefreshAction

/** Hands the server's world, chunk and tick events to the shop index, and reports the trade blocks of each loaded chunk. */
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
        ChunkIndexAction(this, world, event.chunk)()
        report(world, event.chunk.func_177434_r().values)
    }

    @SubscribeEvent
    fun onWorldLoad(event: WorldEvent.Load) {
        if (event.world.field_72995_K || hooks !is IndexHooks) return
        DimensionNotifier(this, event.world)()
        DimensionIndexRefresh(this, event.world)()
    }

    @SubscribeEvent
    fun onServerTick(event: TickEvent.ServerTickEvent) {
        if (event.phase == TickEvent.Phase.END) RefreshAction(this)()
    }

    /** Reports each trade block among [tiles] with its trades (those whose two stacks name registered items). */
    private fun report(world: World, tiles: Collection<TileEntity>) {
        for (tile in tiles) {
            if (tile !is TradeBlockTile) continue
            val trades = tile.trades.mapNotNull {
                TradeRecord(ItemStackCodec.toKey(it.sells) ?: return@mapNotNull null, it.sells.func_190916_E(),
                    ItemStackCodec.toKey(it.buys) ?: return@mapNotNull null, it.buys.func_190916_E())
            }
            ShopIndexService.onReport(world, tile.func_174877_v(), tile.report, trades)
        }
    }
}
