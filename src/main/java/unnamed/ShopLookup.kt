/*
 * Wraps ShopsWorldData as a function from a ShopRef to its ShopRecord, or to null when the record
 * lookup yields none.
 */
package unnamed

import su.selleria.borealisexpansion.shops.ShopRecord
import su.selleria.borealisexpansion.shops.ShopRef
import su.selleria.borealisexpansion.shops.ShopsWorldData

internal class ShopLookup(val shops: ShopsWorldData) : (ShopRef) -> ShopRecord?
{
    fun find(ref: ShopRef): ShopRecord? =
        shops.record(ref)

    /**
     * Lets the lookup be passed wherever a (ShopRef) -> ShopRecord? function is expected.
     */
    override fun invoke(ref: ShopRef): ShopRecord? =
        find(ref)
}
