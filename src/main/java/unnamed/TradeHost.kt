package unnamed

/**
 * Client-side state of the bulk market that the Bulk page reads (offers, own listings, log, claims, the
 * latest outcome) and the requests it makes.
 */
class TradeHost {
    private val callbacks = ArrayList<() -> Unit>(2)

    /** False while the page shows demo data rather than the server's. */
    var isLive: Boolean = false
        private set
    var inTransitCount: Int = 0
        private set
    var logCount: Int = 0
        private set
    var buyOffers: List<PriceEntry> = emptyList()
        private set
    var ownedListings: List<OwnListing> = emptyList()
        private set
    var log: List<LogEntry> = emptyList()
        private set
    var claims: List<Claim> = emptyList()
        private set
    /** ME-network amounts per item, once known. */
    var priceMap: Map<ItemKey2, Long>? = null
        private set
    /** Where collected items go. */
    var deliveryMode: ItemSource? = null
        private set

    /** The latest trade outcome, until the page has applied it. */
    var selection: TradeOutcome? = null
        private set
    /** Id of the order the last buy was made on; the outcome answers it. */
    var selectedBuy: Long? = null
        private set
    var pendingAction: MarketOperation? = null
        private set
    var explorePending: Boolean = false
        private set
    private var browseKey: ItemKey2? = null

    /** Whether a bulk buy checks the items held to pay with (BulkPricing.tradeModeOrNull's bulk). */
    var enabled: Boolean = false
        private set
    /** Whether those items are the ME network's; null while unknown. */
    var listedLimit: Boolean? = null
        private set
    /** Whether an unknown source counts as the inventory. */
    var minimum: Boolean = false
        private set

    /** The bulk listings the server last sent (ListingsMessage), one entry per item pair. */
    fun snapshotOffers(): List<PriceEntry> = MarketClient.instance.listings
        .map { it.toListingQuota() }
        .groupBy { it.item to it.requiredItem }
        .map { (pair, orders) -> PriceEntry(pair.first, pair.second, orders) }

    fun subscribe(callback: () -> Unit): AutoCloseable {
        callbacks.add(callback)
        return AutoCloseable { callbacks.remove(callback) }
    }

    fun setTrigger(outcome: TradeOutcome?) {
        selection = outcome
    }

    fun clearTasks() {
        selection = null
    }

    fun clearSelection() {
        selection = null
    }

    fun setBrowseKey(key: ItemKey2?) {
        browseKey = key
    }

    fun requestListings() {}

    fun requestLog() {}

    fun refreshPrices() {}

    fun requestExplore() {
        explorePending = true
    }

    fun buy(orderId: Long, giveKey: ItemKey2, wantKey: ItemKey2, amount: Long, price: Long) {
        selectedBuy = orderId
        pendingAction = MarketOperation.BUY
    }

    fun createListing(giveKey: ItemKey2, giveCount: Long, wantKey: ItemKey2, wantCount: Long) {
        pendingAction = MarketOperation.CREATE
    }

    fun cancelListing(id: Long) {
        pendingAction = MarketOperation.CANCEL
        PacketHandler.network.sendToServer(CancelOrderMessage(id))
    }

    fun settleAll() {
        pendingAction = MarketOperation.COLLECT
    }

    /** The server's answer to a bulk request: ends the pending action and keeps the outcome for the page. */
    fun onTrade(
        action: TradeMessage.Action,
        result: TradeMessage.Result,
        rejection: MarketRejection,
        tradeId: Long,
        price: Long,
        source: ItemSource?,
        count: Int,
    ) {
        val operation = MarketOperation.valueOf(action.name)
        if (pendingAction == operation) pendingAction = null
        selection = when (result) {
            TradeMessage.Result.OK, TradeMessage.Result.ACCEPTED -> TradeOutcome.Transfer(operation, price, 0L, source, count)
            TradeMessage.Result.REJECTED -> TradeOutcome.Refund(operation, BulkTradingText.tradeErrorText(operation, rejection))
            TradeMessage.Result.AMBIGUOUS -> TradeOutcome.Refund(operation, BulkTradingText.errorAmbiguous)
            TradeMessage.Result.REQUOTE -> TradeOutcome.Refund(operation, BulkTradingText.buyRequote)
        }
        if (source != null) deliveryMode = source
        for (callback in callbacks.toList()) callback()
    }
}
