/*
 * Read-only view of paged auction listings: per-index timestamps, prices and lookup counts, tax
 * from long or double bases, and an item output mapping.
 */
package unnamed

import net.minecraft.item.ItemStack

interface AuctionListingView {
    val items: List<ItemStack>
    fun calculateTaxLong(base: Long, amount: Int): Int
    fun calculateTaxDouble(base: Double, amount: Int): Int
    fun taxRate(amount: Int): Double
    fun timestampOf(index: Int): Long
    fun priceFor(index: Int): Int
    fun lookupCount(index: Int): Int
    val pageCount: Int
    val totalCount: Int
    fun outputOf(input: ItemStack): ItemStack
}
