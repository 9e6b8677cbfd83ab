/*
 * Pairs a shop listing with an order state from TradeLimits and an amount.
 */
package unnamed

class Transaction(val account: ShopListing, val state: TradeLimits.OrderState, val amount: Long)
