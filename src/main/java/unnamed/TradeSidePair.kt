package unnamed

/**
 * Two ledgers for one trade: [sellLedger] is used for [Side.SELLS], [buyLedger] for every other side.
 */
internal class TradeSidePair(val sellLedger: Ledger, val buyLedger: Ledger, val slot: Int = 0) {
    fun ledgerFor(side: Side): Ledger = if (side == Side.SELLS) sellLedger else buyLedger
}
