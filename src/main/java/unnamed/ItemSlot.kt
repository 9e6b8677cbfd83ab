package unnamed

import net.minecraft.item.ItemStack

/**
 * An item stack at a slot index, paired with its [ItemListing].
 */
class ItemSlot(val slot: Int, val stack: ItemStack, val status: ItemListing)
