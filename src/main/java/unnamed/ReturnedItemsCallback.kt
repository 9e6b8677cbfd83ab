/*
 * Turns a completion callback into a ReturnClaimTask queued on the server thread, carrying the
 * player id, owner id and shared counter with the result or error.
 */
package unnamed

import gg.borealis.megaserver.api.transfer.ReturnedItems
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge

/**
 * Hands the returned items, or the error, over to the server thread.
 */
private class ReturnedItemsCallback(
    private val playerId: UUID,
    private val ownerId: UUID,
    private val counter: AtomicReference<Int?>,
) : (List<ReturnedItems>?, Throwable?) -> Unit {

    /**
     * A null result becomes an empty list, so the task never gets null items; the error is passed
     * on as is.
     */
    override fun invoke(result: List<ReturnedItems>?, error: Throwable?) {
        MarketOutgoingBridge.onServerThread(
            ReturnClaimTask(error, playerId, ownerId, result.orEmpty(), counter)
        )
    }
}
