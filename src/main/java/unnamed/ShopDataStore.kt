/*
 * Keeps one lazily created ChipFilterState in a process-wide object and prunes it against the
 * current flags and items. Reading shopData creates an empty state on first access or after
 * clear(), and the setter replaces it outright. updateItems works on any state passed to it, not
 * only the cached one.
 */
package unnamed

object ShopDataStore {

    private var cachedShopData: ChipFilterState? = null

    var shopData: ChipFilterState
        get() {
            cachedShopData?.let { return it }

            val created = ChipFilterState()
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
        data: ChipFilterState,
        knownFlags: Set<String>,
        resolveItem: (String) -> AffixDef?,
    ): Boolean {
        var changed = false
        // Flags returned by Combination.ownedFlags() are kept even when knownFlags does not
        // contain them.
        val allowedFlags = knownFlags + Combination.ownedFlags()
        // retainAll returns true only when it removed an element, so changed records only real
        // edits.
        if (data.requiredFlags.retainAll(allowedFlags)) {
            changed = true
        }
        if (data.excludedFlags.retainAll(allowedFlags)) {
            changed = true
        }

        val slotIterator = data.expansions.iterator()
        while (slotIterator.hasNext()) {
            val slot = slotIterator.next()
            // Slots with no offer are skipped and kept; a slot is removed only when its offer no
            // longer resolves.
            val current = slot.offer ?: continue
            val resolved = resolveItem(current.id)
            if (resolved == null) {
                slotIterator.remove()
                changed = true
                continue
            }
            // Kotlin's != calls equals, so an equal resolved value leaves the slot untouched and
            // does not set changed.
            if (resolved != current) {
                slot.offer = resolved
                changed = true
            }
        }

        val offerIterator = data.tags.iterator()
        while (offerIterator.hasNext()) {
            val offer = offerIterator.next()
            val current = offer.filter ?: continue
            val resolved = resolveItem(current.id)
            if (resolved == null) {
                offerIterator.remove()
                changed = true
                continue
            }
            if (resolved != current) {
                offer.filter = resolved
                changed = true
            }
        }

        return changed
    }

    /**
     * After this, the next read of shopData creates a new empty state.
     */
    fun clear() {
        cachedShopData = null
    }

}
