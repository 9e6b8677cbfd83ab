/*
 * A trade record whose unclaimed amount, for SOLD entries only, is price minus threshold floored
 * at zero.
 */
package unnamed

class TradeEntry(
    val side: TradeSide,
    val item: ShopListing,
    val threshold: Long,
    val paid: Long,
) {
    val price: Long get() = item.price

    fun unclaimed(): Long =
        if (side == TradeSide.SOLD) (price - threshold).coerceAtLeast(0L) else 0L
}
