package unnamed

/**
 * fromOrdinal maps ids by ordinal, so reordering or inserting constants changes which kind an id
 * means.
 */
enum class FavoriteListAction {

    FAV_ADD,
    FAV_REMOVE,
    IGNORE_ADD,
    IGNORE_REMOVE,

    SEARCH_FAV_ADD_SHOPS,
    SEARCH_FAV_REMOVE_SHOPS,

    SEARCH_FAV_ADD_BULK,
    SEARCH_FAV_REMOVE_BULK,

    RECENT_SHOPS,
    RECENT_BULK,

    IGNORE_OWNER_ADD,
    IGNORE_OWNER_REMOVE,

    IGNORE_PAIR_ADD,
    IGNORE_PAIR_REMOVE;

    val isIgnorePair: Boolean get() = this == IGNORE_PAIR_ADD || this == IGNORE_PAIR_REMOVE

    /**
     * RECENT_SHOPS counts as a shops search kind, as RECENT_BULK does for bulk.
     */
    val isSearchFavShops: Boolean get() = this == SEARCH_FAV_ADD_SHOPS || this == SEARCH_FAV_REMOVE_SHOPS || this == RECENT_SHOPS

    val isSearchFavBulk: Boolean get() = this == SEARCH_FAV_ADD_BULK || this == SEARCH_FAV_REMOVE_BULK || this == RECENT_BULK

    /** Quick check: this kind is one of the plain `FAV_*`, `IGNORE_*` or `IGNORE_OWNER_*` kinds. */
    val isFavOrIgnore: Boolean get() = this == FAV_ADD || this == FAV_REMOVE
            || this == IGNORE_ADD || this == IGNORE_REMOVE
            || this == IGNORE_OWNER_ADD || this == IGNORE_OWNER_REMOVE

    companion object {
        /**
         * Cached once because values() returns a new array on every call.
         */
        private val VALUES = values()

        /** Kind at the given ordinal, or null when out of range. */
        @JvmStatic
        fun fromOrdinal(id: Int): FavoriteListAction? = VALUES.getOrNull(id)
    }
}
