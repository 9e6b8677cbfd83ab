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
    /** The next listing's commission and the money balance, once a snapshot told them. */
    var nextCommission: Long? = null
        private set
    var balance: Long? = null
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

    /**
     * The bulk listings the server last sent (ListingsMessage), one entry per item pair; the pairs of the item being
     * browsed as its own answer and changes since (ClientListingCache) keep them.
     */
    fun snapshotOffers(): List<PriceEntry> {
        val key = browseKey ?: return offersOf(MarketClient.instance.listings)
        val others = MarketClient.instance.listings.filter { it.start != key && it.end != key }
        return offersOf(others + ClientListingCache.instance.listingsFor(key))
    }

    private fun offersOf(rows: List<ListingRow>): List<PriceEntry> = rows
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

    /** Browses [key]'s listings; a newly chosen item's listings are asked for. */
    fun setBrowseKey(key: ItemKey2?) {
        if (key == browseKey) return
        browseKey = key
        if (key != null) requestListings()
    }

    fun requestListings() {
        PacketHandler.network.sendToServer(BulkBrowseMessage(browseKey))
    }

    /** Asks for the own listings, the trade log and the claims. */
    fun requestLog() {
        PacketHandler.network.sendToServer(SellerInfoMessage())
    }

    fun refreshPrices() {
        PacketHandler.network.sendToServer(NetworkCatalogMessage())
    }

    fun requestExplore() {
        explorePending = true
        PacketHandler.network.sendToServer(BulkExploreMessage())
    }

    fun buy(orderId: Long, giveKey: ItemKey2, wantKey: ItemKey2, amount: Long, price: Long) {
        selectedBuy = orderId
        pendingAction = MarketOperation.BUY
        PacketHandler.network.sendToServer(BulkBuyMessage(giveKey, wantKey, amount, price))
    }

    fun createListing(giveKey: ItemKey2, giveCount: Long, wantKey: ItemKey2, wantCount: Long) {
        pendingAction = MarketOperation.CREATE
        PacketHandler.network.sendToServer(BulkCreateMessage(giveKey, giveCount, wantKey, wantCount))
    }

    fun cancelListing(id: Long) {
        pendingAction = MarketOperation.CANCEL
        PacketHandler.network.sendToServer(CancelOrderMessage(id))
    }

    fun settleAll() {
        pendingAction = MarketOperation.COLLECT
        PacketHandler.network.sendToServer(BulkCollectMessage())
    }

    /** The server's account of the player's own listings, finished trades and items waiting to be collected. */
    fun onSnapshot(owned: List<OwnListing>, trades: List<LogEntry>, waiting: List<Claim>, commission: Long, money: Long?) {
        isLive = true
        nextCommission = commission
        balance = money
        ownedListings = owned
        log = trades
        claims = waiting
        logCount = waiting.size
        inTransitCount = 0
        for (callback in callbacks.toList()) callback()
    }

    /** The server's explore sample. */
    fun onSample(rows: List<ListingRow>) {
        isLive = true
        buyOffers = offersOf(rows)
        explorePending = false
        for (callback in callbacks.toList()) callback()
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
            TradeMessage.Result.OK -> TradeOutcome.Transfer(operation, price, count.toLong(), source, count)
            TradeMessage.Result.ACCEPTED -> TradeOutcome.Barter(price, count.toLong())
            TradeMessage.Result.REJECTED -> TradeOutcome.Refund(operation, BulkTradingText.tradeErrorText(operation, rejection))
            TradeMessage.Result.AMBIGUOUS -> TradeOutcome.Refund(operation, BulkTradingText.errorAmbiguous)
            TradeMessage.Result.REQUOTE -> TradeOutcome.Exchange(price, count.toLong())
        }
        if (source != null) deliveryMode = source
        for (callback in callbacks.toList()) callback()
    }
}
