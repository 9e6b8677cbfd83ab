package unnamed

import su.selleria.borealisexpansion.shops.ShopRecord

/** Sets whether a shop record's warp is resolvable. */
class SetWarpResolvable(
    private val resolvable: Boolean
) : (ShopRecord) -> Unit {
    /**
     * The same flag is written to every record this is invoked on.
     */
    override fun invoke(record: ShopRecord) {
        record.isWarpResolvable = resolvable
    }
}
