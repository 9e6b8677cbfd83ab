/*
 * On each call, casts the backend's item access to InventoryLookup and returns the escrow found
 * for the stored UUID, or null.
 */
package unnamed

import java.util.UUID
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class ListingLookup(
    private val backend: MegaMarketBackend,
    private val uuid: UUID,
) : () -> ItemExtractor? {

    fun getListing(): ItemExtractor? = (backend.itemAccess as InventoryLookup).findEscrow(this.uuid)

    override fun invoke(): ItemExtractor? {
        return getListing()
    }
}
