/*
 * Passes one slot's shop-record load result to ShopIndexService: an error goes to
 * onHydrationFailed, otherwise the list, asserted non-null, goes to onHydrated.
 */
package unnamed

import su.selleria.borealisexpansion.shops.ShopIndexService
import su.selleria.borealisexpansion.shops.ShopRecord

internal class ShopHydrationCallback(private val slot: Int) : (MutableList<ShopRecord>?, Throwable?) -> Unit {
    fun onResult(list: MutableList<ShopRecord>?, e: Throwable?) {
        if (e != null) {
            ShopIndexService.onHydrationFailed(slot, e)
        } else {
            ShopIndexService.onHydrated(slot, list!!)
        }
    }

    override fun invoke(list: MutableList<ShopRecord>?, e: Throwable?) {
        onResult(list, e)
    }
}
