/*
 * Declares a listing store with entry views, paging, an optional selection, status flags, and
 * calls that replace its contents or mark loading, failure or expiry.
 */
package unnamed

interface ListingStore {

    val cursor: ItemKey2?

    val receipt: Receipt

    val entries: List<StoreEntry>

    val filteredEntries: List<StoreEntry>

    val pinnedEntries: List<StoreEntry>

    val currentPage: Page

    val previousPage: Page

    val selection: Selection?

    val isLoaded: Boolean

    val isOpen: Boolean

    val isClosed: Boolean

    val isDirty: Boolean

    fun slotOf(slot: Slot): Int

    fun replace(cursor: ItemKey2, receipt: Receipt)

    fun replaceLoading()

    fun replaceFailed()

    fun replaceExpired()

    fun consumeChanged(): Boolean

    fun pin(listing: StoreEntry)

    /**
     * The returned AutoCloseable is the caller's to keep and close once the callback is no longer
     * wanted.
     */
    fun subscribe(callback: () -> Unit): AutoCloseable
}
