package su.selleria.borealisexpansion.shops

/** A warp of the Warps mod as the shop index uses it. */
data class WarpInfo(val name: String, val dimension: Int, val x: Int, val y: Int, val z: Int, val isPublicAll: Boolean)
