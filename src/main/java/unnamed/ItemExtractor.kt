package unnamed

import net.minecraft.item.ItemStack

/**
 * Source of items that can be extracted either by key and amount or as
 * single stacks from a slot. The slot-based methods default to extracting
 * nothing.
 */
interface ItemExtractor {
    /**
     * Extractors are unavailable unless they override this.
     */
    fun isAvailable(): Boolean = false

    /**
     * Returns the amount that would be extracted, without removing anything.
     */
    fun simulateExtract(key: ItemKey2, amount: Long): Long

    fun extract(key: ItemKey2, amount: Long): Long

    /** True when [stack] can be extracted from [slot]. */
    fun canExtract(slot: Int, stack: ItemStack): Boolean = false

    /** Extract [stack] from [slot], returning the stack removed. */
    fun extractItem(slot: Int, stack: ItemStack): ItemStack = ItemStack.field_190927_a

    /** Simulate extracting [stack] from [slot], returning the stack that would leave. */
    fun simulateExtractItem(slot: Int, stack: ItemStack): ItemStack = ItemStack.field_190927_a
}
