package unnamed

import java.util.UUID
import net.minecraft.util.math.BlockPos

/**
 * Resolves escrows and trade inventories by uuid.
 */
interface InventoryLookup {
    /**
     * Implementations must supply findEscrow and findInventory. inventoryAt may stay at null.
     */
    fun findEscrow(uuid: UUID): ItemExtractor?
    fun findInventory(uuid: UUID): TradePolicy?

    /** An inventory by uuid, index and position; none unless an implementation provides it. */
    fun inventoryAt(uuid: UUID, index: Int, pos: BlockPos): TradePolicy?
        = null
}
