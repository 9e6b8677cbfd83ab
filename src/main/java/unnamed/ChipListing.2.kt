package unnamed

import net.minecraft.item.ItemStack

class ChipListing(
    val chipListingId: Long,
    val stack: ItemStack
)
