/*
 * Bundles a group, title and hint with a per-stack counting function.
 */
package unnamed

import net.minecraft.item.ItemStack

class ItemFilter(
    val group: ItemGroup,
    val title: String,
    val hint: String,
    val counter: (ItemStack) -> InventoryGrid.Entry,
)
