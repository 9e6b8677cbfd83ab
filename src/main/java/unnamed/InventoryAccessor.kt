/*
 * Supplier that asks the backend for its item access on each call.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.InWorldMarketBackend

internal class InventoryAccessor(
    private val backend: InWorldMarketBackend
) : () -> InventoryLookup {
    override fun invoke(): InventoryLookup = backend.getItemAccess()
}
