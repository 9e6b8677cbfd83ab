/*
 * Holds one market listing's position, owner, counters, flags and trade pairs, plus two derived
 * checks.
 */
package unnamed

class Listing(
    val dimension: Int,
    val posLong: Long,
    val ownerName: String,
    val warpName: String,
    val transactions: Long,
    val flags: Int,
    val secondsUntilAvailable: Int,
    val trades: List<TradeSidePair>
) {

    val isMasked: Boolean
        get() = ListingFlags.isWithinMask(flags)

    /**
     * True when at least one trade pair's ledger for this side is an Amount; false for an empty
     * trade list.
     */
    fun hasAmountFor(side: Side): Boolean = trades.any { it.ledgerFor(side) is LedgerEntry.Amount }
}
