package unnamed

import net.minecraft.item.ItemStack

interface TradePolicy {

    /**
     * No default: every implementation must supply the fee. Both defaults below deny trading.
     */
    fun feeFor(item: ItemKey2, amount: Long): Long

    /** Whether you can list this item at all. Defaults to false. */
    fun canTrade(stack: ItemStack): Boolean = false

    /**
     * Whether listing is possible at all. Defaults to false.
     */
    fun isListable(): Boolean = false
}
