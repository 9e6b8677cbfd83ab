package unnamed

import su.selleria.borealisexpansion.shops.ShopRecord

/**
 * Marks a shop record's warp as resolvable.
 */
object WarpResolver : (ShopRecord) -> Unit {

    override fun invoke(record: ShopRecord) {
        // Mutates the record in place, setting the flag for every record passed.
        record.isWarpResolvable = true
    }
}
