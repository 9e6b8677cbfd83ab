package unnamed

sealed class Settlement {
    val status: TradeLimits.SettlementStatus
        get() = when (this) {
            is Requote -> TradeLimits.SettlementStatus.REQUOTE
            is Accepted -> TradeLimits.SettlementStatus.ACCEPTED
            is Rejected -> TradeLimits.SettlementStatus.REJECTED
            is Filled -> TradeLimits.SettlementStatus.FILLED
        }

    class Requote(
        val pay: Long,
        val receive: Long,
    ) : Settlement()

    class Accepted(
        val pay: Long,
        val receive: Long,
    ) : Settlement()

    class Rejected(
        val reason: RejectReason,
    ) : Settlement()

    class Filled(
        val payAmount: Long,
        val receive: Long,
        val payRemaining: Long,
        val receiveRemaining: Long,
        val quote: Quote,
    ) : Settlement()
}
