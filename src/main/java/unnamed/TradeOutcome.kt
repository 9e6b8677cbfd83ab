package unnamed

sealed class TradeOutcome {
    class Transfer(
        val account: AccountType,
        val price: Long,
        val fee: Long,
        val feeKind: FeeKind? = null,
        val quantity: Int = 0,
    ) : TradeOutcome()

    class Refund(
        val account: AccountType,
        val note: String,
        val refundable: Boolean = false,
    ) : TradeOutcome()

    class Exchange(val pay: Long, val receive: Long) : TradeOutcome()

    class Barter(val pay: Long, val receive: Long) : TradeOutcome()
}
