/*
 * Holds a trade value as either an item stack or a Long amount.
 */
package unnamed

import net.minecraft.item.ItemStack

sealed class TradeValue {
    class Stack(val stack: ItemStack) : TradeValue()
    class Amount(val amount: Long) : TradeValue()
}
