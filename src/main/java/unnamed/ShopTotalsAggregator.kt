/*
 * Adds up sell and buy counts per item across shop annotations, skipping shops whose item the
 * mapper cannot turn into a key.
 */
package unnamed

import gg.borealis.megaserver.api.shops.ShopAnnotation
import su.selleria.borealisexpansion.shops.mega.MegaShopsMappers

object ShopTotalsAggregator {

    fun aggregateTotals(
        shops: List<ShopAnnotation>,
    ): Map<ItemKey2, IntArray> {
        val totals = LinkedHashMap<ItemKey2, IntArray>(shops.size)
        for (shop in shops) {
            val key = MegaShopsMappers.itemKeyFromMega(shop.item) ?: continue
            // Index 0 holds sells and index 1 holds buys; two shops for one item selling 3 and 5
            // give index 0 the value 8.
            val pair = totals.getOrPut(key) { IntArray(2) }
            pair[0] += shop.sells
            pair[1] += shop.buys
        }
        return totals
    }

}
