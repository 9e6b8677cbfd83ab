/*
 * Holds one trade's side, listing, amount and timestamp as read-only properties.
 */
package unnamed

class TradeRecord(
    val side: TradeSide,
    val listing: ShopListing,
    val amount: Long,
    val timestamp: Long,
)
