package unnamed

import net.minecraft.item.ItemStack

/** The stacks a bulk buy dialog shows for its book: the item bought and the item paid with. */
object StackConverter {
    fun listingDisplayStack(book: OrderBook): ItemStack = ItemStackCodec.toStackOrEmpty(book.item)

    fun listingPrimaryStack(book: OrderBook): ItemStack = ItemStackCodec.toStackOrEmpty(book.requiredItem)
}
