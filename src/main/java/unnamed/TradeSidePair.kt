package unnamed

/**
 * Two ledgers for one trade: [sellLedger] is used for [Side.SELLS], [buyLedger] for every other side.
 */
class TradeSidePair(val sellLedger: LedgerEntry, val buyLedger: LedgerEntry, val slot: Int = 0) {
    /**
     * Every side other than SELLS gets buyLedger, not only buys.
     */
    fun ledgerFor(side: Side): LedgerEntry = if (side == Side.SELLS) sellLedger else buyLedger
}
