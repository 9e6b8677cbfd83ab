/*
 * Takes items out of a player's main inventory and off-hand on behalf of an ItemExtractor caller.
 * Extraction by key first plans which slots to drain, so the simulated and the real call share one
 * plan and report the same count. Extraction by slot removes the whole stack only when it equals
 * the requested one. Every real removal ends by marking the inventory changed and syncing the
 * player's container.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack

/**
 * An [ItemExtractor] backed by a live [EntityPlayer]'s inventory.
 *
 * Slot indices are on one flat 0-based axis: `0..35` are the inventory's hotbar and main grid,
 * and 36 is the off-hand (off-hand inventory index 0).
 */
class PlayerInventoryTransfer(private val player: EntityPlayer) : ItemExtractor {
    override fun simulateExtract(key: ItemKey2, amount: Long): Long = planTransfer(key, amount).taken

    override fun extract(key: ItemKey2, amount: Long): Long {
        val plan = planTransfer(key, amount)
        // A plan that took nothing leaves the inventory untouched and skips the sync.
        if (plan.taken <= 0) {
            return 0
        }
        for ((slot, take) in plan.slots) {
            val stack = getSlot(slot)
            stack.func_190918_g(take)
            // A stack shrunk to nothing is replaced by the empty stack in its slot.
            if (stack.func_190926_b()) setSlot(slot, ItemStack.field_190927_a)
        }
        player.field_71071_by.func_70296_d()
        player.field_71069_bz.func_75142_b()
        return plan.taken
    }

    override fun canExtract(slot: Int, stack: ItemStack): Boolean = matchingStack(slot, stack) != null

    override fun extractItem(slot: Int, stack: ItemStack): ItemStack {
        // Only a slot whose stack equals the requested one is cleared, and a copy of the removed
        // stack is returned.
        val held = matchingStack(slot, stack) ?: return ItemStack.field_190927_a
        val taken = held.func_77946_l()
        setSlot(slot, ItemStack.field_190927_a)
        player.field_71071_by.func_70296_d()
        player.field_71069_bz.func_75142_b()
        return taken
    }

    override fun simulateExtractItem(slot: Int, stack: ItemStack): ItemStack =
        matchingStack(slot, stack)?.func_77946_l() ?: ItemStack.field_190927_a

    private class TransferPlan(val taken: Long, val slots: List<Pair<Int, Int>>)

    /**
     * For each matching slot, take is min(amount - taken, stack count), and the walk stops once
     * taken reaches amount. A shortfall is not an error; the plan simply reports less. For
     * example, amount 100 over two matching stacks of 64 plans (first, 64) and (second, 36), with
     * taken 100.
     */
    private fun planTransfer(key: ItemKey2, amount: Long): TransferPlan {
        val slots = mutableListOf<Pair<Int, Int>>()
        var taken = 0L
        if (amount <= 0L) {
            return TransferPlan(0L, slots)
        }

        // Only untagged stacks whose key matches are taken, in slot order.
        for (i in 0 until SLOT_COUNT) {
            val stack = getSlot(i)
            if (stack.func_190926_b()) continue
            val topLevelMatch = !stack.func_77942_o()
                && ItemStackCodec.toKey(stack) == key
            if (topLevelMatch) {
                val want = amount - taken
                // Clamping to the stack's count keeps take within Int range even when amount is
                // huge.
                val take = minOf(want, stack.func_190916_E().toLong()).toInt()
                if (take > 0) {
                    slots.add(i to take)
                    taken += take
                    if (taken >= amount) break
                }
            }
        }
        return TransferPlan(taken, slots)
    }

    private fun matchingStack(slot: Int, stack: ItemStack): ItemStack? {
        // Out-of-range slots and an empty requested stack never match.
        if (slot !in 0 until SLOT_COUNT || stack.func_190926_b()) return null
        val held = getSlot(slot)
        return if (!held.func_190926_b() && ItemStack.func_77989_b(held, stack)) held else null
    }

    /**
     * Indices below 36 read the main inventory, and index 36 reads the off-hand's single cell.
     */
    private fun getSlot(slot: Int): ItemStack =
        if (slot < PLAYER_INVENTORY_SIZE) player.field_71071_by.field_70462_a[slot]
        else player.field_71071_by.field_184439_c[0]

    private fun setSlot(slot: Int, stack: ItemStack) {
        if (slot < PLAYER_INVENTORY_SIZE) player.field_71071_by.field_70462_a[slot] = stack
        else player.field_71071_by.field_184439_c[0] = stack
    }

    private companion object {
        /** Main inventory cells: hotbar 0-8 plus main grid 9-35. */
        const val PLAYER_INVENTORY_SIZE = 36

        /** Main inventory plus the off-hand slot. */
        const val SLOT_COUNT = PLAYER_INVENTORY_SIZE + 1
    }
}
