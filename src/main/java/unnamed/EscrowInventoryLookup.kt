package unnamed

import java.util.UUID
import su.selleria.borealisexpansion.market.inworld.MarketEscrow

internal class EscrowInventoryLookup(
    private val escrow: MarketEscrow,
    private val uuid: UUID,
) : () -> TradeSource? {
    fun resolve(): TradeSource? = escrow.access().findInventory(uuid)

    override operator fun invoke(): TradeSource? = resolve()
}
