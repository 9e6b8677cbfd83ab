package unnamed

import appeng.api.networking.storage.IStorageGrid

/**
 * Checks whether a grid-backed market connection reaches an active AE2 network that has an
 * item storage inventory.
 */
internal object Probe {
    fun hasStorageInventory(connection: MarketConnection): Boolean {
        // Each missing link makes the check false instead of throwing: a non-grid connection, no
        // node, an inactive node, no grid or no storage cache.
        val gridConnection = connection as? GridMarketConnection ?: return false
        val node = gridConnection.gridNode() ?: return false
        if (!node.isActive) return false
        val grid = node.grid ?: return false
        val storage = grid.getCache<IStorageGrid>(IStorageGrid::class.java) ?: return false
        return storage.getInventory(AeStorageBridge.itemChannel()) != null
    }
}
