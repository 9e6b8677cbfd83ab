/*
 * Base listing store that keeps sell and buy entry lists, their derived counts and a receipt, and
 * runs registered callbacks on request. Subclasses swap entries through setEntries or
 * clearEntries, then call notifySubscribers themselves, since neither setter dispatches.
 */
package unnamed

abstract class AbstractListingStore : ListingStore {
    private val subscribers = ArrayList<() -> Unit>(2)

    final override var counts: ListingCounts = ListingCounts.EMPTY
        private set

    final override var receipt: Receipt? = null
        protected set

    /**
     * Any side other than SELLS reads the buy list.
     */
    final override fun sizeOf(side: OrderSide) = if (side == OrderSide.SELLS) sellEntries.size else buyEntries.size

    final override fun clear() {
        receipt = null
    }

    final override fun subscribe(callback: () -> Unit): AutoCloseable {
        // Adding the same lambda twice registers it twice, and each close removes one copy.
        subscribers.add(callback)
        return AutoCloseable { subscribers.remove(callback) }
    }

    private var sellEntries: List<ListingEntry> = emptyList()
    private var buyEntries: List<ListingEntry> = emptyList()

    /**
     * Counts are rebuilt from the new lists here so they stay in step with the entries.
     */
    protected fun setEntries(sells: List<ListingEntry>, buys: List<ListingEntry>) {
        sellEntries = sells
        buyEntries = buys
        counts = ListingCounts.create(sells, buys)
    }

    protected fun clearEntries() {
        sellEntries = emptyList()
        buyEntries = emptyList()
        counts = ListingCounts.EMPTY
    }

    protected fun notifySubscribers() {
        if (subscribers.isEmpty()) return
        // snapshot: callbacks may unsubscribe during dispatch
        for (callback in subscribers.toList()) callback()
    }

    protected companion object {
        const val TIMEOUT_MS = 10_000L
    }
}
