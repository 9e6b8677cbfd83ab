package unnamed

import net.minecraft.item.ItemStack

/** One side of a shop trade on the client: a flat amount or an item stack. */
sealed class LedgerEntry {
    class Amount(val amount: Int) : LedgerEntry()

    class Stacked(val stack: ItemStack) : LedgerEntry()
}
