package unnamed

import su.selleria.borealisexpansion.market.inworld.InWorldMarketBackend

private class InventoryAccessor(
    private val backend: InWorldMarketBackend
) : () -> InventoryLookup {
    override fun invoke(): InventoryLookup = backend.getItemAccess()
}
