package unnamed

/** The trading-blocks screen's view of the shop index: the answers it shows, the requests it may send, and change notification. */
abstract class TradeStateBase {
    private val listeners = ArrayList<() -> Unit>(2)

    /** The last notice for the screen, or null when there is none. */
    var feedback: Feedback? = null
        private set

    abstract val isClosed: Boolean
    abstract val offersOut: List<Listing>
    abstract val offersIn: List<Listing>
    abstract val isDirty: Boolean
    abstract val isOtherReady: Boolean
    internal abstract val itemCounts: ItemCounts
    abstract val pendingItems: List<Listing>
    abstract val isItemsLoaded: Boolean
    abstract val currentKey: ItemKey2?
    abstract val request: TradeRequest
    abstract val isEnabled: Boolean

    abstract fun requestTeleport(listing: Listing)

    abstract fun startTrade(key: ItemKey2, newRequest: TradeRequest)

    abstract fun commit()

    abstract fun requestExplore()

    abstract fun onWindowChanged(pageIndex: Int, pageSize: Int, isFirst: Boolean, isLast: Boolean)

    fun subscribe(listener: () -> Unit): AutoCloseable {
        listeners.add(listener)
        return AutoCloseable { listeners.remove(listener) }
    }

    fun clear() {
        showFeedback(null)
    }

    protected fun notifyUpdate() {
        for (listener in listeners.toList()) listener()
    }

    protected fun showFeedback(value: Feedback?) {
        feedback = value
    }
}
