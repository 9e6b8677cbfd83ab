package unnamed

import net.minecraft.item.ItemStack

/** A chip found in a player's inventory slot [slot]: a copy of its [stack] and the [listing] it would make. */
class ScannedSlot(val slot: Int, val stack: ItemStack, val listing: ChipListing)
