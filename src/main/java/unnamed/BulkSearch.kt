/*
 * Turns an item stack and an optional filter stack into a search key, keeping the stacks returned
 * by func_77946_l alongside their ItemKey2 values from ItemStackCodec.
 */
package unnamed

import net.minecraft.item.ItemStack

    class BulkSearch private constructor(
        val primaryStack: ItemStack,
        val primary: ItemKey2,
        val secondaryStack: ItemStack?,
        val secondary: ItemKey2?
    ) {
        // Only the item keys identify a search; the stacks are not compared.
        override fun equals(other: Any?): Boolean {
            if (other !is BulkSearch) return false
            return this.primary == other.primary && this.secondary == other.secondary
        }
            /**
             * A null secondary hashes to 0, so an unfiltered search hashes as 31 times the primary
             * hash.
             */
            override fun hashCode(): Int =
                31 * this.primary.hashCode() + this.secondary.hashCode()
            override fun toString(): String =
                "BulkSearch(${this.primary}, ${this.secondary})"

        companion object Builder {
            /**
             * Returns null if either stack yields no key, so a filter that cannot be keyed fails
             * the whole search instead of being dropped.
             */
            fun build(stack: ItemStack, filter: ItemStack? = null): BulkSearch? {
                val primary = ItemStackCodec.toKey(stack) ?: return null
                if (filter == null) {
                    return BulkSearch(stack.func_77946_l(),primary, null, null)
                }
                val secondary = ItemStackCodec.toKey(filter) ?: return null
                return BulkSearch(stack.func_77946_l(), primary, filter.func_77946_l(), secondary)
            }
        }
    }
