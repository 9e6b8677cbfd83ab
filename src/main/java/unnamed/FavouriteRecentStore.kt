/*
 * Keeps two bounded, duplicate-free lists: capped favourites and a newest-first recent history,
 * reporting changes through two callbacks. Adding a favourite takes it out of recent, and removing
 * one appends it to recent's tail if there is room. Recording skips favourites. The companion
 * holds shared shop and bulk stores wired to ShopNetworkClient.
 */
package unnamed

class FavouriteRecentStore<E : Any>(
    val favouriteCap: Int = DEFAULT_FAVOURITE_CAP,
    val recentCap: Int = DEFAULT_RECENT_CAP,
    private val onSaved: (E, Boolean) -> Unit = { _, _ -> },
    private val onRecorded: (E) -> Unit = { _ -> },
) {

    companion object {

        const val DEFAULT_FAVOURITE_CAP = 10
        const val DEFAULT_RECENT_CAP = 5

        @JvmField
        val shopStore = FavouriteRecentStore<ShopSearch>(
            onSaved = ShopNetworkClient::setSearchFavoriteShop,
            onRecorded = ShopNetworkClient::addRecentShop,
        )

        @JvmField
        val bulkStore = FavouriteRecentStore<BulkSearch>(
            onSaved = ShopNetworkClient::setSearchFavoriteBulk,
            onRecorded = ShopNetworkClient::addRecentBulk,
        )

    }

    private val favouriteItems = ArrayList<E>(favouriteCap)
    private val recent = ArrayList<E>(recentCap)

    val favourites: List<E> get() = favouriteItems
    val recentEntries: List<E> get() = recent

    fun isFavouritesFull(): Boolean = favouriteItems.size >= favouriteCap

    fun isFavourite(item: E): Boolean = favouriteItems.contains(item)

    fun addFavourite(item: E): Boolean {
        // An item already favourited counts as success, so a repeat neither fires onSaved nor
        // needs free space.
        if (favouriteItems.contains(item)) return true
        // With cap 10 and ten other favourites, an eleventh is refused and nothing changes.
        if (isFavouritesFull()) return false
        favouriteItems.add(item)
        // Keeps an item from sitting in both lists at once.
        recent.remove(item)
        onSaved(item, true)
        return true
    }

    fun removeFavourite(item: E) {
        if (favouriteItems.remove(item)) {
            addToRecent(item)
            onSaved(item, false)
        }
    }

    // Returns false only when the item was absent and favourites are full.
    fun toggleFavourite(item: E): Boolean {
        if (favouriteItems.remove(item)) {
            addToRecent(item)
            onSaved(item, false)
            return true
        }
        return addFavourite(item)
    }

    fun recordRecent(item: E) {
        if (favouriteItems.contains(item)) return
        recent.remove(item)
        // Newest goes first; with cap 5 and five entries, recording a sixth drops the last, oldest
        // one.
        recent.add(0, item)
        while (recent.size > recentCap) recent.removeAt(recent.size - 1)
        onRecorded(item)
    }

    // Appends a demoted favourite to the recent list only while there is room for it.
    private fun addToRecent(item: E) {
        if (recent.size >= recentCap) return
        if (recent.contains(item)) return
        recent.add(item)
    }

    fun clear() {
        favouriteItems.clear()
        recent.clear()
    }

    // Fires neither callback; duplicates and items past a cap are dropped, and saved recent
    // entries that are favourites are skipped.
    fun restore(savedFavourites: List<E>, savedRecent: List<E>) {
        favouriteItems.clear()
        recent.clear()
        for (item in savedFavourites) {
            if (favouriteItems.size >= favouriteCap) break
            if (!favouriteItems.contains(item)) favouriteItems.add(item)
        }
        for (item in savedRecent) {
            if (recent.size >= recentCap) break
            if (!favouriteItems.contains(item) && !recent.contains(item)) recent.add(item)
        }
    }
}
