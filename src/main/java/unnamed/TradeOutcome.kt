/*
 * A closed set of trade outcomes that can be matched exhaustively: transfers with price and fee,
 * refunds with a note, and two pay/receive pairs.
 */
package unnamed

sealed class TradeOutcome {
    class Transfer(
        val account: MarketOperation,
        val price: Long,
        val fee: Long,
        val feeKind: ItemSource? = null,
        val quantity: Int = 0,
    ) : TradeOutcome()

    class Refund(
        val account: MarketOperation,
        val note: String,
        val refundable: Boolean = false,
    ) : TradeOutcome()

    /**
     * Exchange and Barter carry identical fields, so only their type tells them apart.
     */
    class Exchange(val pay: Long, val receive: Long) : TradeOutcome()

    class Barter(val pay: Long, val receive: Long) : TradeOutcome()
}
