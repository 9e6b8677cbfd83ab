/*
 * Builds a search entry for an ItemStack: a name lowercased with Locale.ROOT, plus a Long key
 * packing two ints from the stack.
 */
package unnamed

import java.util.Locale

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemSearchKey(val stack: ItemStack, val search: String, val key: Long) {
    companion object {
        fun create(stack: ItemStack): ItemSearchKey {
            val name = stack.func_82833_r().lowercase(Locale.ROOT)
            val key = computeKey(stack)
            return ItemSearchKey(stack, name, key)
        }

        // Item id in the high 32 bits, damage value in the low 32 bits.
        fun computeKey(stack: ItemStack): Long {
            // The mask keeps a negative low int from sign-extending over the high half, so -1
            // fills only the low 32 bits.
            return (Item.func_150891_b(stack.func_77973_b()).toLong() shl 32) or (stack.func_77960_j().toLong() and 0xffffffff)
        }
    }
}
