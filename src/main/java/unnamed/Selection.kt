/*
 * Models three selection cases: nothing, any item, or one exact item stack.
 */
package unnamed

import net.minecraft.item.ItemStack

sealed class Selection {
    object Empty : Selection()
    object Wildcard : Selection()
    class Exact(val stack: ItemStack) : Selection()
}
