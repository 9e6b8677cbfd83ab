/*
 * Copies a trade block report's fields, a prepared trade list, the flags and a verification time
 * onto the ShopRecord it is given.
 */
package unnamed

import su.selleria.borealisexpansion.shops.ShopRecord
import su.selleria.borealisexpansion.shops.TradeRecord
import su.selleria.tradeindex.api.TradeBlockReport

import java.util.concurrent.atomic.AtomicReference

class ShopRecordUpdater(
    private val report: TradeBlockReport,
    private val trades: List<TradeRecord>,
    private val flagsRef: AtomicReference<Int?>,
    private val verifiedAtMs: Long,
    private val bumpGeneration: Boolean,
) : (ShopRecord) -> Unit {
    override fun invoke(it: ShopRecord) {
        it.providerId = report.providerId
        it.ownerName = report.ownerName
        it.ownerId = report.ownerId
        it.trades = trades
        it.transactions = report.transactions
        // Flags are read when the updater is invoked, not when it is built, and a null value
        // throws here.
        it.flags = flagsRef.get()!!
        it.unavailableUntilMs = report.unavailableUntilEpochMs
        it.reportedAtMs = report.reportedAtEpochMs
        it.lastVerifiedMs = verifiedAtMs
        // The generation goes up by one only when bumpGeneration is set, e.g. 4 becomes 5.
        if (bumpGeneration) it.generation++
    }
}
