/*
 * Acts as the completion callback for a transfer. It passes the records and any failure, together
 * with the captured player, market, staged ids and shared int ref, to a TransferResultHandler run
 * through MarketOutgoingBridge.onServerThread.
 */
package unnamed

import gg.borealis.megaserver.api.transfer.TransferRecord
import java.util.UUID
import kotlin.jvm.internal.Ref

import su.selleria.borealisexpansion.market.mega.MarketEscrowVehicle
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge

/** Hands a transfer result over to the server thread. */
private class TransferCompletion(
    val Player: UUID, val Market: Vehicle,
    val staged: Set<UUID>, val code: Ref.IntRef,
) : (List<TransferRecord>, Throwable?) -> Unit {
    override fun invoke(checks: List<TransferRecord>, failure: Throwable?) {
        MarketOutgoingBridge.onServerThread(
            TransferResultHandler(failure, Player, Market, staged, checks, code)
        )
    }
}
