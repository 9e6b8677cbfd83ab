/*
 * An in-memory trading market that keeps listings, orders, trade history and a collected-item
 * inventory in mutable lists, seeded from the shared catalog when it is built. Each operation
 * (create, cancel, buy, collect) changes these lists directly, then stores a TradeOutcome in
 * lastResult and calls notifyListeners so observers can read the new state. The active-order count
 * is tracked separately from the orders list, and balance and next-cost values are priced from it.
 * Offers shown to the user are a separate snapshot that only rebuildOffers replaces.
 */
package unnamed

class TradeMarket : TradeBase() {
    private val listings: MutableList<ListingQuota> =
        ListingCatalog.shared.buildListings().toMutableList()

    private val history: MutableList<TradeRecord> =
        ListingCatalog.shared.buildHistory().toMutableList()

    private val orders: MutableList<OrderEntry> = mutableListOf()
    /**
     * Starts at MAX_ACTIVE_ORDERS (6), not at the number of seeded orders, and only createListing
     * and cancelListing change it afterwards.
     */
    private var activeOrderCount: Int = MAX_ACTIVE_ORDERS
    /**
     * New ids start at the seeded listing count and go up by one per created listing.
     */
    private var nextId: Long = listings.size.toLong()

    override var selectedItem: ItemKey2? = null
        private set

    private val inventory: MutableList<ItemAmount> = mutableListOf()
    override var offers: List<ListingQuota> = emptyList()
        private set

    /**
     * Both steps read the seeded listings by index, so they must run after the listing and order
     * lists above are initialised.
     */
    init {
        seedOrders()
        refreshPrices()
    }

    override fun isLoading(): Boolean = false
    override fun getListings(): List<ListingQuota> = listings
    override fun getOrders(): List<OrderEntry> = orders
    override fun getHistory(): List<TradeRecord> = history
    override fun getInventoryCount(): Int = inventory.size
    override fun getInventory(): List<ItemAmount> = inventory
    /**
     * The balance is the price at the current active-order count, and the next cost is the price
     * at one more order, so both change whenever activeOrderCount does.
     */
    override fun getBalance(): Long = Pricing.shared.costForCount(activeOrderCount)
    override fun getNextCost(): Long? = Pricing.shared.costForCount(activeOrderCount + 1)
    override fun getTradeDuration(): Long = TRADE_DURATION_MS
    override fun isEnabled(): Boolean = true
    override fun isOnline(): Boolean = true
    override fun getItemBalances(): Map<ItemKey2, Long>? = null
    override fun hasAccess(): Boolean? = null
    override fun refresh() {}
    override fun getPendingAction(): MarketOperation? = null
    override fun isBusy(): Boolean = false

    override fun rebuildOffers() {
        // Inactive listings are dropped before grouping, so a pair whose listings are all inactive
        // never appears as an offer.
        val grouped = listings
            .filter { it.isActive }
            .groupBy { it.item to it.payItem }

        // Random item pairs that pass the trade rules, each showing its first few listings
        val shuffled = grouped.keys
            .filterNot { (item, payItem) -> TradeRules.shared.isBlocked(item, payItem) }
            .shuffled()
            .take(DISPLAY_LIMIT)
        // Each chosen pair adds at most 4 listings, ordered by level and then by item value, so
        // offers hold at most 20 × 4 = 80 entries.
        val result = buildList {
            val comparator = compareBy<ListingQuota> { it.level }.thenBy { it.item.value }
            for (key in shuffled) {
                grouped.getValue(key)
                    .sortedWith(comparator)
                    .take(BUNDLE_LIMIT)
                    .forEach { add(it) }
            }
        }
        offers = result
        notifyListeners()
    }

    override fun setSelectedItem(item: ItemKey2?) {
        selectedItem = item
    }

    override fun createListing(item: ItemKey2, capacity: Long, payItem: ItemKey2, level: Long) {
        // The batch check runs against the count before this listing is added, and a rejection
        // leaves all lists unchanged.
        if (!Pricing.shared.fitsBatch(activeOrderCount)) {
            lastResult = TradeOutcome.Rejected(MarketOperation.CREATE, "gui.borealisexpansion.trading.bulk.create.error.rejected")
            notifyListeners()
            return
        }

        // The cost is read before activeOrderCount is incremented, so it reports the price at the
        // old count.
        val cost = getBalance()
        val id = nextId++
        val newListing = ListingQuota(
            id = id,
            item = item,
            capacity = capacity,
            payItem = payItem,
            level = level,
            remaining = capacity
        )
        listings.add(newListing)
        // New orders go to the front, so the orders list stays newest-first for created listings.
        orders.add(0, makeOrder(newListing, TradeLimits.OrderState.ACTIVE, System.currentTimeMillis()))
        activeOrderCount += 1
        lastResult = TradeOutcome.Completed(MarketOperation.CREATE, id, cost)
        notifyListeners()
    }

    override fun cancelListing(id: Long) {
        // Only the first order with this id that is not already cancelled is matched, so
        // cancelling the same id twice is rejected the second time.
        val orderIndex = orders.indexOfFirst { it.profession.id == id && it.state != TradeLimits.OrderState.CANCELLED }
        if (orderIndex < 0) {
            lastResult = TradeOutcome.Rejected(MarketOperation.CANCEL, "gui.borealisexpansion.trading.bulk.create.error.rejected")
            notifyListeners()
            return
        }

        val order = orders[orderIndex]
        val refund = order.profession.refund
        // The cancelled entry keeps its original createdAt, so its place in the list and its age
        // do not change.
        orders[orderIndex] = OrderEntry(
            profession = order.profession,
            state = TradeLimits.OrderState.CANCELLED,
            createdAt = order.createdAt,
        )
        listings.removeAll { it.id == id }
        // The count is lowered only if the order was live, and it is floored at 0.
        if (order.state.isLive) {
            activeOrderCount = (activeOrderCount - 1).coerceAtLeast(0)
        }
        // A refund of zero or less adds nothing, because addInventory ignores non-positive
        // amounts.
        addInventory(order.profession.item, refund)
        lastResult = TradeOutcome.Completed(MarketOperation.CANCEL, id, refund)
        notifyListeners()
    }

    override fun buyListing(item: ItemKey2, payItem: ItemKey2, batchPrice: Payment, amount: Long, budget: Long) {
        val offer = Offer(item, payItem, batchPrice)
        secondaryHandler = offer

        val bundles = OfferMixer.bundleOffers(listings)
        val bundle = bundles.firstOrNull { it.owner == item && it.payItem == payItem }
        val entry = bundle?.entries?.firstOrNull { it.scale == batchPrice }

        // A missing pair, a missing price scale or an empty entry are all rejected the same way,
        // before any listing is changed.
        if (entry == null || entry.isEmpty) {
            lastResult = TradeOutcome.Rejected(MarketOperation.BUY, "gui.borealisexpansion.trading.bulk.error.noSuchListing")
            notifyListeners()
            return
        }

        val plan = BookFill.shared.fillPlan(entry, amount)
        for (fill in plan.fills) {
            val source = fill.order
            source.consume(fill.cost)
            // Depleted listings are removed by identity, so they no longer appear in bundles on
            // the next buy.
            if (source.isDepleted) {
                listings.remove(source)
            }
            history.add(0, TradeRecord(source.item, fill.cost, source.payItem, fill.amount, System.currentTimeMillis()))
        }
        // History is trimmed from the oldest end, since new records are inserted at index 0,
        // keeping at most 100 records.
        while (history.size > 100) {
            history.removeAt(history.size - 1)
        }
        addInventory(item, plan.cost)

        lastResult = TradeOutcome.Completed(MarketOperation.BUY, plan.filledAmount, plan.cost, Location.INVENTORY)
        notifyListeners()
    }

    override fun onOpen() {}

    override fun onClose() {}

    override fun collectInventory() {
        // The reported count is the number of distinct item entries, not the sum of their amounts.
        val count = inventory.size
        inventory.clear()
        lastResult = TradeOutcome.Completed(MarketOperation.COLLECT, count.toLong(), 0)
        notifyListeners()
    }

    private fun refreshPrices() {
        for (i in 0 until REFRESH_SLOTS) {
            // Uses listings 0 and 2: a capacity of 10 at i = 0 gives 10 / 2 + 1 = 6, and a
            // capacity of 9 at i = 1 gives 9 / 3 + 1 = 4. The loop stops at the first missing
            // index.
            val listing = listings.getOrNull(i * 2) ?: break
            addInventory(listing.item, listing.capacity / (i + 2) + 1)
        }
    }

    private fun addInventory(item: ItemKey2, amount: Long) {
        if (amount <= 0) return
        // Amounts are merged per item, so the inventory holds at most one entry for each item.
        val index = inventory.indexOfFirst { it.item == item }
        if (index < 0) {
            inventory.add(ItemAmount(item, amount))
        } else {
            inventory[index] = ItemAmount(item, inventory[index].amount + amount)
        }
    }

    private fun seedOrders() {
        val now = System.currentTimeMillis()
        val states = listOf(
            TradeLimits.OrderState.ACTIVE,
            TradeLimits.OrderState.ACTIVE,
            TradeLimits.OrderState.PENDING_ACTIVATION,
            TradeLimits.OrderState.FILLED,
        )
        // Every third listing gets an order, each one spaced further back in time
        states.forEachIndexed { index, state ->
            val source = listings.getOrNull(index * 3) ?: return@forEachIndexed
            // Orders use listings 0, 3, 6 and 9 and are placed 3, 6, 9 and 12 hours back. A
            // missing listing skips only that state.
            val createdAt = now - (index + 1) * ORDER_SPACING_MS
            orders.add(makeOrder(source, state, createdAt))
        }
    }

    private fun makeOrder(listing: ListingQuota, state: TradeLimits.OrderState, createdAt: Long): OrderEntry {
        val order = Listing(
            id = listing.id,
            item = listing.item,
            capacity = listing.capacity,
            payItem = listing.payItem,
            level = listing.level,
            remaining = if (state == TradeLimits.OrderState.FILLED) 0L else listing.remaining,
            refund = listing.refund
        )
        return OrderEntry(order, state, createdAt)
    }

    private companion object {
        const val MAX_ACTIVE_ORDERS = 6
        const val REFRESH_SLOTS = 2
        /**
         * 4250 seconds expressed in milliseconds, which is 4,250,000.
         */
        const val TRADE_DURATION_MS = 4250L * 1000L
        const val ORDER_SPACING_MS = 3L * 3600L * 1000L
        const val DISPLAY_LIMIT = 20
        const val BUNDLE_LIMIT = 4
    }
}
