/*
 * Looks up the trade inventory for one fixed uuid through the escrow's access on every invocation,
 * possibly null.
 */
package unnamed

import java.util.UUID
import su.selleria.borealisexpansion.market.inworld.MarketEscrow

internal class EscrowInventoryLookup(
    private val escrow: MarketEscrow,
    private val uuid: UUID,
) : () -> TradePolicy? {
    fun resolve(): TradePolicy? = escrow.access().findInventory(uuid)

    override operator fun invoke(): TradePolicy? = resolve()
}
