package unnamed

import net.minecraft.item.ItemStack

class SetStackFilterAction(
    private val owner: BlocksTab,
    private val stack: ItemStack
) : Function0<Unit> {
    // The owner gets a copy, so later changes to the source stack do not reach it.
    fun copyStack() {
        BlockFilter.Item(stack.func_77946_l()).also { owner.filter = it }
    }

    /**
     * Being a Function0, this object can serve directly as a no-argument callback.
     */
    override fun invoke() {
        copyStack()
    }
}
