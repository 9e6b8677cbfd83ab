package unnamed

import net.minecraft.item.ItemStack

class SetStackFilterAction(
    private val owner: FilterHolder,
    private val stack: ItemStack
) : Function0<Unit> {
    // The owner gets a copy, so later changes to the source stack do not reach it.
    fun copyStack() {
        FilterValue.ItemValue(stack.func_77946_l()).also(owner::setFilter)
    }

    override fun invoke() {
        copyStack()
    }
}
