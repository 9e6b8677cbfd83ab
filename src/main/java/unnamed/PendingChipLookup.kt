package unnamed

import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID

/** Looks up [uuid] through the backend's chip access. */
private class PendingChipLookup(
    private val backend: MegaMarketBackend,
    private val uuid: UUID,
) : () -> ListingRules? {
    /**
     * Throws ClassCastException if chipAccess is not an InventoryLookup; a null result passes
     * through.
     */
    override fun invoke(): ListingRules? = (backend.chipAccess as InventoryLookup).lookup(uuid)
}
