package unnamed

import net.minecraft.item.ItemStack

/**
 * An item stack together with the market entry and profile it belongs to.
 */
class StackEntry(
    val stack: ItemStack,
    val entry: MarketEntry,
    val profile: EntryProfile = EntryProfile.Default,
)
