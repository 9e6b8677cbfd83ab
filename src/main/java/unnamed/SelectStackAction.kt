package unnamed

import net.minecraft.item.ItemStack

private class SelectStackAction(
    private val screen: TradeScreen,
    private val stack: ItemStack,
) : () -> Unit {
    override fun invoke() {
        screen.setSelectedStack(stack.func_77946_l())
        screen.setFilter(BlockFilter.Any)
        screen.setItemView(false)
    }
}
