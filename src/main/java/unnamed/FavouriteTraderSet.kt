package unnamed

/** A capped, insertion-ordered set of favourite trader ids that reports additions and removals to [onChange]. */
class FavouriteTraderSet(
    val capacity: Int = DEFAULT_CAPACITY,
    private val onChange: (String, Boolean) -> Unit = { _, _ -> },
) {
    private val favouriteIds = LinkedHashSet<String>()

    // Returns the backing set itself, so readers see later changes.
    val favourites: Set<String> get() = favouriteIds

    val size: Int get() = favouriteIds.size

    // A capacity of zero or less makes the set always full, so add never accepts a new id.
    val isFull: Boolean get() = favouriteIds.size >= capacity

    operator fun contains(id: String): Boolean = id in favouriteIds

    /**
     * Adds [id]; an id already present is accepted even when the set is full.
     * @return false only when [id] is new and the set is full.
     */
    fun add(id: String): Boolean {
        if (id in favouriteIds)
            return true
        if (isFull)
            return false
        favouriteIds += id
        onChange(id, true)
        return true
    }

    fun remove(id: String) {
        if (favouriteIds.remove(id))
            onChange(id, false)
    }

    /** @return false only when [id] could not be added because the set is full. */
    fun toggle(id: String): Boolean =
        if (id in favouriteIds) {
            // Removing always succeeds, so toggle reports true.
            remove(id);
            true
        } else add(id)

    // Iterates a copy because remove mutates the set. Each removed id is reported to onChange.
    fun clear() = favouriteIds.toList().forEach(::remove)

    /**
     * Replaces the whole set from [ids], in order, stopping at capacity. Does not report to [onChange].
     */
    fun replaceAll(ids: Collection<String>) {
        favouriteIds.clear()
        for (id in ids)
            // Repeated ids in the input are merged by the set, so they do not use up capacity.
            if (favouriteIds.size >= capacity)
                break
            else
                favouriteIds += id
    }

    companion object {
        /** Shared set that reports its changes to [MarketClient]. */
        @JvmField
        val DEFAULT: FavouriteTraderSet = FavouriteTraderSet(onChange = ShopNetworkClient::setFavorite)

        const val DEFAULT_CAPACITY = 30
    }
}
