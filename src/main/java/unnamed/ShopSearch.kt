/*
 * Builds a shop search key from a player's item stack and block filter. fromPlayerInput turns the
 * stack into an item key, copies the stacks so later edits to the player's items leave the search
 * unchanged, and encodes the filter as a selector string. Equality and hashing use only the key
 * and that selector.
 */
package unnamed

import net.minecraft.item.ItemStack

class ShopSearch private constructor(
    val itemStack: ItemStack,
    val filter: BlockFilter,
    val item: ItemKey2,
    private val selector: String
) {
    // Identity is the item key plus the selector; the stack copy and the filter are not compared.
    override fun equals(other: Any?): Boolean =
        other is ShopSearch && item == other.item && selector == other.selector

    /**
     * Hashes the same two fields that equals compares, so equal searches share a hash code.
     */
    override fun hashCode(): Int = 31 * item.hashCode() + selector.hashCode()

    override fun toString(): String = "ShopSearch($item, $selector)"

    companion object {
        private const val ANY_SELECTOR = ""
        private const val BOREALICS_SELECTOR = "@borealics"

        fun fromPlayerInput(itemStack: ItemStack, filter: BlockFilter): ShopSearch? {
            // Returns null when the stack has no item key, so callers must handle a missing
            // search.
            val key = ItemStackCodec.toKey(itemStack) ?: return null
            return when (filter) {
                is BlockFilter.Any -> {
                    ShopSearch(itemStack.func_77946_l(), filter, key, ANY_SELECTOR)
                }

                is BlockFilter.Item -> {
                    // Item filters use the filter stack's key text as selector, so item filters
                    // with equal keys compare equal.
                    val filterKey = ItemStackCodec.toKey(filter.stack) ?: return null
                    ShopSearch(itemStack.func_77946_l(), BlockFilter.Item(filter.stack.func_77946_l()), key, filterKey.toString())
                }

                is BlockFilter.Borealics -> ShopSearch(itemStack.func_77946_l(), filter, key, BOREALICS_SELECTOR)
            }
        }
    }
}
