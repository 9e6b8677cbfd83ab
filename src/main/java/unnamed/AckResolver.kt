package unnamed

/**
 * Decides how a [MarketAck] should affect the open dialog.
 *
 * @property applyToDialog whether the dialog should be updated.
 * @property forget whether the ack should be forgotten.
 * @property consume whether the ack should be consumed.
 */
internal object AckResolver {
    data class Decision(
        val applyToDialog: Boolean,
        val forget: Boolean,
        val consume: Boolean,
    )

    /** The non-applying, non-forgetting, non-consuming resolution. */
    val none = Decision(applyToDialog = false, forget = false, consume = false)

    /**
     * @param ack the ack to resolve, or `null` when none.
     * @param expected the expected action key.
     * @param actionKey the action key to compare against [expected].
     */
    fun resolve(ack: MarketAck?, expected: ActionKey?, actionKey: ActionKey?): Decision {
        /**
         * Matching only sets applyToDialog, except for non-refundable and refundable settlements,
         * where it also flips forget and consume.
         */
        val matching = ActionKey.isMatching(actionKey, expected)
        return when (ack) {
            is MarketAck.Order ->
                if (ack.side == TradeSide.BUY) Decision(applyToDialog = matching, forget = true, consume = true) else none
            is MarketAck.Cancelled, is MarketAck.Expired ->
                Decision(applyToDialog = matching, forget = true, consume = true)
            is MarketAck.Settled -> when {
                // Sell-side settlements, like sell orders, leave the dialog and the ack untouched.
                ack.side != TradeSide.BUY -> none
                // Refundable settlements are never forgotten here; a matching one updates the
                // dialog unconsumed, a non-matching one is consumed.
                ack.refundable -> Decision(applyToDialog = matching, forget = false, consume = !matching)
                else -> Decision(applyToDialog = matching, forget = !matching, consume = !matching)
            }
            null -> none
        }
    }
}
