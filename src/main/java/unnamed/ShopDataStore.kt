package unnamed

object ShopDataStore {

    private var cachedShopData: ShopData? = null

    var shopData: ShopData
        get() {
            cachedShopData?.let { return it }

            val created = ShopData()
            cachedShopData = created
            return created
        }
        set(value) {
            cachedShopData = value
        }

    /**
     * Drops flags that are no longer known and re-resolves item references by id.
     * Entries whose item can no longer be resolved are removed.
     * Returns true if anything was changed.
     */
    fun updateItems(
        data: ShopData,
        knownFlags: Set<String>,
        resolveItem: (String) -> ItemDefinition?,
    ): Boolean {
        var changed = false
        val allowedFlags = knownFlags + ShopFlags.builtIn()
        if (data.requiredFlags.retainAll(allowedFlags)) {
            changed = true
        }
        if (data.forbiddenFlags.retainAll(allowedFlags)) {
            changed = true
        }

        val slotIterator = data.slots.iterator()
        while (slotIterator.hasNext()) {
            val slot = slotIterator.next()
            val current = slot.item ?: continue
            val resolved = resolveItem(current.id)
            if (resolved == null) {
                slotIterator.remove()
                changed = true
                continue
            }
            if (resolved != current) {
                slot.item = resolved
                changed = true
            }
        }

        val offerIterator = data.offers.iterator()
        while (offerIterator.hasNext()) {
            val offer = offerIterator.next()
            val current = offer.item ?: continue
            val resolved = resolveItem(current.id)
            if (resolved == null) {
                offerIterator.remove()
                changed = true
                continue
            }
            if (resolved != current) {
                offer.item = resolved
                changed = true
            }
        }

        return changed
    }

    fun clear() {
        cachedShopData = null
    }

}
