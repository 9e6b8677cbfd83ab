package unnamed

import java.util.UUID
import net.minecraft.util.math.BlockPos

/**
 * Resolves escrows and trade inventories by uuid.
 */
interface InventoryLookup {
    fun findEscrow(uuid: UUID): EscrowStorage?
    fun findInventory(uuid: UUID): TradeSource?

    /** An inventory by uuid, index and position; none unless an implementation provides it. */
    fun inventoryAt(uuid: UUID, index: Int, pos: BlockPos): TradeSource?
        = null
}
