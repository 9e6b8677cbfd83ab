package su.selleria.borealisexpansion.shops

/** Key of an indexed shop: its dimension and packed block position. */
data class ShopRef(val dimension: Int, val pos: Long)
