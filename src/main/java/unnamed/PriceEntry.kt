package unnamed

import kotlin.random.Random

/** The bulk listings of one item pair ([give] for [want]), best first. */
class PriceEntry(
    val give: ItemKey2,
    val want: ItemKey2,
    val orders: List<ListingQuota>,
) {
    val best: ListingQuota? get() = orders.firstOrNull()

    val hasOthers: Boolean get() = orders.size > 1

    companion object {
        /** The entries that still have something on offer. */
        fun filterByKind(entries: List<PriceEntry>): List<PriceEntry> =
            entries.filter { entry -> entry.orders.any { !it.isDepleted() } }

        /** The entries that give [key]. */
        fun buyingFor(entries: List<PriceEntry>, key: ItemKey2): List<PriceEntry> = entries.filter { it.give == key }

        /** The entries that want [key]. */
        fun sellingFor(entries: List<PriceEntry>, key: ItemKey2): List<PriceEntry> = entries.filter { it.want == key }

        /** [entries] in an order fixed by [seed]. */
        fun shuffled(entries: List<PriceEntry>, seed: Long): List<PriceEntry> = entries.shuffled(Random(seed))

        /** [entries] without the pairs [ignored] matches. */
        fun excluding(entries: List<PriceEntry>, ignored: (ItemKey2, ItemKey2) -> Boolean): List<PriceEntry> =
            entries.filterNot { ignored(it.give, it.want) }
    }
}
