/*
 * Models listing changes as three sealed subclasses that share an item key and listing id; change
 * maps each subclass to a TradeLimits.ChangeKind.
 */
package unnamed

/**
 * A change to a market listing: created, updated to a new amount, or removed.
 */
sealed class ListingChange {
    abstract val key: ItemKey2
    abstract val listingId: Long

    class Created(override val key: ItemKey2, val listing: ListingRow) : ListingChange() {
        /**
         * Read from the wrapped row, so the id cannot differ from the listing's.
         */
        override val listingId: Long get() = listing.listingId
    }

    class Updated(override val key: ItemKey2, override val listingId: Long, val amount: Long) : ListingChange()

    class Removed(override val key: ItemKey2, override val listingId: Long) : ListingChange()

    /**
     * The when needs no else branch because the sealed class has exactly these three subclasses.
     */
    val change: TradeLimits.ChangeKind
        get() = when (this) {
            is Created -> TradeLimits.ChangeKind.CREATED
            is Updated -> TradeLimits.ChangeKind.UPDATED
            is Removed -> TradeLimits.ChangeKind.REMOVED
        }
}
