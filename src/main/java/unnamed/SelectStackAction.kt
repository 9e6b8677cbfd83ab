/*
 * Invocation sets the screen's selected stack via func_77946_l, resets the filter to Any and turns
 * item view off.
 */
package unnamed

import net.minecraft.item.ItemStack

internal class SelectStackAction(
    private val screen: BlocksTab,
    private val stack: ItemStack,
) : () -> Unit {
    override fun invoke() {
        screen.selectedStack = stack.func_77946_l()
        screen.filter = BlockFilter.Any
        screen.itemView = false
    }
}
