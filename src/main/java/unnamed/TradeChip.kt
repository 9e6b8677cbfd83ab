package unnamed

import net.minecraft.item.ItemStack

/** A chip the player offers for sale: its slot and stack, as TaskHolder.updateTask takes them. */
class TradeChip(val slot: Int, val stack: ItemStack)
