/*
 * Pairs a chip listing id with an item stack.
 */
package unnamed

import net.minecraft.item.ItemStack

class ListingSummary(
    val chipListingId: Long,
    val stack: ItemStack
)
