/*
 * Hash strategy keying ItemStack collections by item and func_77960_j value, matching stacks
 * through RecipeHelper.itemEquals.
 */
package su.selleria.borealisexpansion.system.stat.furnace

import it.unimi.dsi.fastutil.Hash
import net.minecraft.item.ItemStack
import ru.nikitavov.starngelib.util.itemutil.RecipeHelper

object ItemStackStrategy: Hash.Strategy<ItemStack> {

    override fun equals(a: ItemStack?, b: ItemStack?): Boolean {
        // A null never matches, not even another null.
        return a != null && b != null && RecipeHelper.itemEquals(a, b, false, false, false)
    }

    override fun hashCode(stack: ItemStack?): Int {
        if(stack == null) return -1

        return 31 * stack.func_77973_b().hashCode() + stack.func_77960_j()
    }

}
