package unnamed

import unnamed.BookFill.Fill as Quote
import unnamed.MarketRejection as RejectReason

/** The answer to a bulk fill: a new quote, accepted for later, rejected, or filled. */
internal sealed class TradeOrderResult {
    val status: TradeLimits.ExecutionResult
        get() = when (this) {
            is Requote -> TradeLimits.ExecutionResult.REQUOTE
            is Accepted -> TradeLimits.ExecutionResult.ACCEPTED
            is Rejected -> TradeLimits.ExecutionResult.REJECTED
            is Filled -> TradeLimits.ExecutionResult.FILLED
        }

    class Requote(
        val pay: Long,
        val receive: Long,
    ) : TradeOrderResult()

    class Accepted(
        val pay: Long,
        val receive: Long,
    ) : TradeOrderResult()

    class Rejected(
        val reason: RejectReason,
    ) : TradeOrderResult()

    class Filled(
        val payAmount: Long,
        val receive: Long,
        val payRemaining: Long,
        val receiveRemaining: Long,
        val quote: Quote,
    ) : TradeOrderResult()
}
