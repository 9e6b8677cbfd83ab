/*
 * Immutable holder for a warp's owner, name, integer position and trade list.
 */
package unnamed

class WarpInfo(
    val owner: String,
    val warpName: String,
    val posX: Int,
    val posY: Int,
    val posZ: Int,
    val trades: List<ShopTrade>,
)
