package unnamed

import appeng.api.networking.storage.IStorageGrid
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.util.math.BlockPos
import su.selleria.borealisexpansion.market.MarketReach
import su.selleria.borealisexpansion.market.ae.AeNetworkCatalog

/**
 * Reads the items stored in the AE2 network of a grid controller that the player can reach.
 */
internal object Reader {
    /**
     * Exposed as a plain static field to Java callers.
     */
    @JvmField
    val reader = AeNetworkCatalog.Reader()

    /**
     * The network's stored items as `(key, amount)` pairs (tagged stacks and items without a key skipped),
     * or null when there is no reachable controller on an active grid at [pos].
     */
    fun readCursors(mp: EntityPlayerMP, pos: BlockPos): List<ItemCount>? {
        val world = mp.field_70170_p ?: return null
        // Returns before the tile lookup when the position is not loaded, so that lookup never
        // touches an unloaded chunk.
        if (!world.func_175667_e(pos)) return null
        val controller = world.func_175625_s(pos) as? GridControllerTile ?: return null
        if (!MarketReach.isWithinReach(mp, controller)) return null
        // A missing or inactive grid node gives null, not an empty list.
        val node = controller.gridNode()?.takeIf { it.isActive } ?: return null
        val inventory = node.grid?.getCache<IStorageGrid>(IStorageGrid::class.java)
            ?.getInventory(AeStorageBridge.itemChannel()) ?: return null
        val result = mutableListOf<ItemCount>()
        for (stack in inventory.storageList) {
            if (stack.stackSize <= 0 || stack.hasTagCompound()) continue // skip empty and tagged stacks
            val def = stack.definition ?: continue
            // The continue inside the argument skips stacks whose definition yields no key.
            result.add(ItemCount(key = ItemStackCodec.toKey(def) ?: continue, count = stack.stackSize))
        }
        // An active grid with nothing usable stored returns an empty list, not null.
        if (result.size > 1) result.sortWith(StockCountOrder())
        return result
    }
}
