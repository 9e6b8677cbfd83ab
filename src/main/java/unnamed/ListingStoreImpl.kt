package unnamed

/** The blocks store used away from a trading block without the shop network: it holds no listings. */
class ListingStoreImpl : TradeStateBase() {
    override val isClosed: Boolean get() = false
    override val offersOut: List<Listing> get() = emptyList()
    override val offersIn: List<Listing> get() = emptyList()
    override val isDirty: Boolean get() = false
    override val isOtherReady: Boolean get() = false
    override val itemCounts: ItemCounts get() = ItemCounts.EMPTY
    override val pendingItems: List<Listing> get() = emptyList()
    override val isItemsLoaded: Boolean get() = true
    override var currentKey: ItemKey2? = null
        private set
    override var request: TradeRequest = TradeRequest.Empty
        private set
    override val isEnabled: Boolean get() = false

    override fun requestTeleport(listing: Listing) {}

    override fun startTrade(key: ItemKey2, newRequest: TradeRequest) {
        currentKey = key
        request = newRequest
        notifyUpdate()
    }

    override fun commit() {}

    override fun requestExplore() {}

    override fun onWindowChanged(pageIndex: Int, pageSize: Int, isFirst: Boolean, isLast: Boolean) {}
}
