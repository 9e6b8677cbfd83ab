/*
 * Holds an amount booked against a TradeLimits category, with an optional ShopListing receipt.
 */
package unnamed

class AccountEntry(
    val account: TradeLimits.Category,
    val amount: Long,
    val receipt: ShopListing?
)
