/*
 * Adapts an AE2 ME monitor to the ItemExtractor interface, so that items can be drawn either by
 * key and amount or as single stacks. Each request is converted to an AE stack through
 * AeStorageBridge and passed to monitor.extractItems with the stored action source. A SIMULATE
 * call only reports what would come out, and a MODULATE call removes it. Keyed extraction is
 * all-or-nothing, and stack extraction hands back a stack whose count is set to one.
 */
package unnamed

import appeng.api.config.Actionable
import appeng.api.networking.security.IActionSource
import appeng.api.storage.IMEMonitor
import appeng.api.storage.data.IAEItemStack
import net.minecraft.item.ItemStack

class AeItemExtractor(
    private val monitor: IMEMonitor<IAEItemStack>,
    private val source: IActionSource
) : ItemExtractor {

    override fun simulateExtract(key: ItemKey2, amount: Long): Long =
        extractAmount(key, amount, Actionable.SIMULATE)

    override fun extract(key: ItemKey2, amount: Long): Long {
        // The simulation runs first, so a partial amount is never taken: asking for 64 when 40 are
        // stored returns 0 and leaves all 40 in place.
        if (amount <= 0L) return 0L
        
        val simulated = extractAmount(key, amount, Actionable.SIMULATE)
        if (simulated < amount) return 0L
        
        return extractAmount(key, amount, Actionable.MODULATE)
    }

    override fun canExtract(slot: Int, stack: ItemStack): Boolean =
        extractStack(stack, Actionable.SIMULATE) != null

    /**
     * The real removal happens only after a simulation found something; otherwise the empty stack
     * is returned.
     */
    override fun extractItem(slot: Int, stack: ItemStack): ItemStack {
        val simulated = extractStack(stack, Actionable.SIMULATE) ?: return ItemStack.field_190927_a
        return extractStack(stack, Actionable.MODULATE) ?: ItemStack.field_190927_a
    }

    override fun simulateExtractItem(slot: Int, stack: ItemStack): ItemStack =
        extractStack(stack, Actionable.SIMULATE) ?: ItemStack.field_190927_a

    override fun isAvailable(): Boolean = true

    /**
     * Yields null if the stack cannot be converted, the monitor returns nothing or a size below 1,
     * or the created stack is empty.
     */
    private fun extractStack(stack: ItemStack, actionable: Actionable): ItemStack? {
        val query = AeStorageBridge.toAeStack(stack) ?: return null
        val extracted = monitor.extractItems(query, actionable, source) ?: return null
        if (extracted.stackSize < 1L) return null
        val out = extracted.createItemStack() ?: return null
        if (out.func_190926_b()) return null
        out.func_190920_e(1)
        return out
    }

    /**
     * Reports the size the monitor gives back, or 0 when conversion or extraction yields nothing.
     */
    private fun extractAmount(key: ItemKey2, amount: Long, actionable: Actionable): Long {
        if (amount <= 0L) return 0L
        val query = AeStorageBridge.toAeStack(key, amount) ?: return 0L
        val extracted = monitor.extractItems(query, actionable, source) ?: return 0L
        return extracted.stackSize
    }
}
