package unnamed

/** Decides how the host's latest trade outcome affects the open buy dialog. */
internal object OutcomeResolver {
    class Resolution(
        val applyToDialog: Boolean,
        val consumeSource: Boolean,
        val consumeReader: Boolean,
    )

    private val none = Resolution(applyToDialog = false, consumeSource = false, consumeReader = false)

    /**
     * [selected] is the id the outcome answers, [requestId] the open dialog's. Every outcome applies to a
     * matching dialog; a finished buy also collects what it bought; a part payment is kept for its own dialog.
     */
    fun resolve(outcome: TradeOutcome?, selected: Long?, requestId: Long?): Resolution {
        val matching = requestId != null && selected == requestId
        return when (outcome) {
            is TradeOutcome.Transfer ->
                if (outcome.account == MarketOperation.BUY) Resolution(matching, true, true) else none
            is TradeOutcome.Refund -> Resolution(matching, false, true)
            is TradeOutcome.Exchange, is TradeOutcome.Barter -> Resolution(matching, false, !matching)
            null -> none
        }
    }
}
