/*
 * Delivers market items into a player's inventory and checks in advance whether a stack will fit.
 * feeFor inserts the requested amount in chunks no larger than the item's max stack size and
 * returns how many were actually placed. canTrade first estimates space from empty slots and from
 * room in matching partial stacks. It then inserts a copy into the live inventory to confirm.
 * After changing the inventory, both mark it dirty and push container changes to the client.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack

class PlayerMarketSink(private val player: EntityPlayer) : TradePolicy {
    override fun feeFor(item: ItemKey2, amount: Long): Long {
        // A zero or negative amount places nothing and returns 0 without touching the inventory.
        if (amount <= 0L) return 0L
        var remaining = amount
        while (remaining > 0L) {
            // A fresh stack is decoded each round. If the key can't be decoded, the loop stops and
            // only what was already placed counts.
            val stack = ItemStackCodec.toStack(item) ?: break
            // Each chunk is capped at the max stack size, so 100 of a 64-stack item goes in as 64,
            // then 36.
            val chunk = minOf(remaining, stack.func_77976_d().toLong()).toInt()
            stack.func_190920_e(chunk)
            player.field_71071_by.func_70441_a(stack)
            // Insertion shrinks the stack by what it placed, so the leftover gives the count. A
            // full inventory yields 0 and ends the loop.
            val placed = chunk - stack.func_190916_E()
            if (placed <= 0) break
            remaining -= placed
        }
        val paidTotal = amount - remaining
        if (paidTotal > 0L) {
            player.field_71071_by.func_70296_d()
            player.field_71069_bz.func_75142_b()
        }

        return paidTotal
    }

    override fun canTrade(stack: ItemStack): Boolean {
        if (stack.func_190926_b()) return false
        // The per-slot limit is the smaller of the inventory's stack limit and the item's max
        // stack size.
        val budget = minOf(player.field_71071_by.func_70297_j_(), stack.func_77976_d())
        val canFit = FitChecker.canFit(stack.func_190916_E(), emptySlotCount(), budget, roomFor(stack, budget))
        if (!canFit) return false
        // The trial runs on a copy, so the caller's stack keeps its count. Any leftover in the
        // copy means vanilla insertion disagreed with the estimate.
        val check = stack.func_77946_l()
        player.field_71071_by.func_70441_a(check)
        if (!check.func_190926_b()) {
            ExpansionMod.logger.warn(
                "Market sink: {} had room for {} x{} by the slot walk and vanilla kept {}",
                player.func_70005_c_(),stack.func_77973_b().registryName, stack.func_190916_E(),check.func_190916_E()
            )
            player.field_71071_by.func_70296_d()
            player.field_71069_bz.func_75142_b()

            return false
        }
        player.field_71071_by.func_70296_d()
        player.field_71069_bz.func_75142_b()

        return true
    }

    private fun emptySlotCount(): Int = player.field_71071_by.field_70462_a
        .count { it.func_190926_b() }

    private fun roomFor(stack: ItemStack, budget: Int): Int {
        // Non-stackable items cannot join existing stacks, so no partial-stack room is counted for
        // them.
        if (!stack.func_77985_e()) return 0
        var room = 0
        for (slot in player.field_71071_by.field_70462_a) {
            // Only slots holding the same item can absorb more, with matching metadata when the
            // item has subtypes and equal NBT tags.
            if (slot.func_190926_b() || slot.func_77973_b() !== stack.func_77973_b()) continue
            if (slot.func_77981_g() && slot.func_77960_j() != stack.func_77960_j()) continue
            if (!ItemStack.func_77970_a(slot, stack)) continue
            // With budget 64, a slot of 50 adds 14; overfull slots add 0 rather than negative
            // room.
            room += (budget - slot.func_190916_E()).coerceAtLeast(0)
        }

        return room
    }
}
