package unnamed

import appeng.api.config.Actionable
import appeng.api.networking.security.IActionSource
import appeng.api.storage.IMEMonitor
import appeng.api.storage.data.IAEItemStack
import net.minecraft.item.ItemStack

/**
 * AE2 storage as a [TradePolicy].
 */
class AeTradeSource(
    private val monitor: IMEMonitor<IAEItemStack>,
    private val source: IActionSource,
) : TradePolicy {

    override fun isListable(): Boolean = true

    /** Inserts up to [limit] of [item] and returns how many were accepted. */
    override fun feeFor(item: ItemKey2, limit: Long): Long {
        // A non-positive limit inserts nothing and reports zero accepted.
        if (limit <= 0) return 0L
        val s = AeStorageBridge.toAeStack(item, limit) ?: return 0L
        val rejected = monitor.injectItems(s, Actionable.MODULATE, source)
        // Returns the accepted amount: limit 64 with 10 rejected gives 54, and a null leftover
        // counts as all 64 accepted.
        return limit - (rejected?.stackSize ?: 0L)
    }

    /** Inserts the whole stack only if a simulation accepts all of it. */
    override fun canTrade(stack: ItemStack): Boolean {
        if (stack.func_190926_b()) return false
        val test = AeStorageBridge.toAeStack(stack, stack.func_190916_E().toLong()) ?: return false
        val rejected = monitor.injectItems(test, Actionable.SIMULATE, source)
        // If the simulation leaves any leftover, the stack would only partly fit, so nothing is
        // inserted.
        if ((rejected?.stackSize ?: 0L) > 0L) return false
        val s = AeStorageBridge.toAeStack(stack, stack.func_190916_E().toLong())
        if (s == null) return false
        val committed = monitor.injectItems(s, Actionable.MODULATE, source)
        // True only when the real insert also left nothing over.
        return (committed?.stackSize ?: 0L) <= 0L
    }
}
