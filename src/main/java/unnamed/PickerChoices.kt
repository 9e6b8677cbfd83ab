package unnamed

import net.minecraft.item.ItemStack

/** Per item of the bulk item picker: in how many trade pairs it takes part, and how many of it the ME network holds. */
class PickerChoices(
    private val pairs: Map<ItemKey2, Int>,
    private val network: Map<ItemKey2, Long>?,
) {
    val hasPairs: Boolean get() = pairs.isNotEmpty()

    fun countOf(item: ItemStack): Int = ItemStackCodec.toKey(item)?.let { pairs[it] } ?: 0

    fun networkCount(item: ItemStack): Long = ItemStackCodec.toKey(item)?.let { network?.get(it) } ?: 0L

    /** The items the picker offers: the whole item catalog, marked by [countOf] and [networkCount]. */
    fun options(): ItemList = TradeItemCatalog.getCatalog()

    companion object {
        /** Counts, per item, the pairs of [offers] it takes part in, on either side. */
        fun of(offers: List<PriceEntry>): PickerChoices = withPrices(offers, null)

        /** As [of], with the ME-network amounts per item from [prices]. */
        fun withPrices(offers: List<PriceEntry>, prices: Map<ItemKey2, Long>?): PickerChoices {
            val pairs = HashMap<ItemKey2, Int>()
            for (entry in offers) {
                pairs[entry.give] = (pairs[entry.give] ?: 0) + 1
                pairs[entry.want] = (pairs[entry.want] ?: 0) + 1
            }
            return PickerChoices(pairs, prices)
        }
    }
}
