/*
 * Keeps the client side of a chip trading market. It sends search, buy, create, cancel, collect
 * and log requests to the server and folds the server's replies into listing, entry, summary and
 * log state, calling notifyCallbacks after each change. Only one trade action can be in flight at
 * a time. tryStart claims pendingAction and stamps the time, the matching reply clears it, and
 * onClientTick rejects it after ten seconds. A search made while an action is pending is parked in
 * pendingQuery and sent once the action clears. Log requests use a separate awaitingResponse flag,
 * with their own timeout and a deferred refresh.
 */
package unnamed

import kotlin.jvm.JvmStatic
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import net.minecraftforge.fml.common.network.FMLNetworkEvent
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "borealisexpansion", value = [Side.CLIENT])
object ChipTradingClient : AbstractTaskHolder(), ChipTradingService {

    /**
     * queryOffset and queryLimit are stored by onWindowChanged and only read by canQuery. The
     * values -1 and 0 are what resetState restores.
     */
    private var queryOffset = -1
    private var queryLimit = 0
    private var windowVisible = false
    private var windowFocused = false
    /**
     * Holds the newest filter even when sending it is deferred, so onListingChanged can drop
     * pushed listings that don't match it.
     */
    private var lastQuery: ChipFilterState? = null
    private var pendingQuery: ChipFilterState? = null
    /**
     * The single in-flight trade operation. While it is non-null, tryStart refuses every new BUY,
     * CREATE, CANCEL, COLLECT or QUERY.
     */
    private var pendingAction: MarketOperation? = null
    private var actionTimestamp = 0L
    override var tasks: MutableList<ChipListing> = ArrayList()
        private set
    private var listLoaded = false
    override var listing: MarketListing = MarketListing.EMPTY
        private set
    override var marketEntries: List<MarketEntry> = emptyList()
        private set
    override var summaries: List<ListingSummary> = emptyList()
        private set
    override var completedCount = 0L
        private set
    override var cooldown = 0L
        private set
    override var statusInfo: StatusInfo = StatusInfo.Idle
        private set

    /**
     * Set by announceBy and cleared by announceMoved. Player syncs request fresh logs only while
     * this is true.
     */
    private var active = false

    /**
     * True from startLogging until onSync arrives or the ten-second tick timeout fires.
     */
    private var awaitingResponse = false

    private var logTime = 0L

    /**
     * Records that a sync with changes arrived while a log request was still open, so onSync can
     * send one more request afterwards.
     */
    private var pendingRefresh = false

    /**
     * buyConfirmed and processedIds collect successful buys and cancels for the next onPlayerSync,
     * which passes them to OrderDiff.hasChanges and then clears or prunes them.
     */
    private var buyConfirmed = false

    private val processedIds = HashSet<Long>()

    /**
     * False from the moment a search is sent until updateList reports success.
     */
    override val isRunning: Boolean
        get() = listLoaded

    fun canQuery(): Boolean = TradeLimits.isAllowed(queryOffset, queryLimit, 2)

    override val isEnabled: Boolean
        get() = true

    override val isLocked: Boolean
        get() = windowFocused

    override val isSuspended: Boolean
        get() = windowVisible

    override val progress: MarketOperation?
        get() = pendingAction

    override val record: TaskRecord?
        get() = null

    override val displayName: String?
        get() = null

    override fun notifyCreated() {
        notifyCallbacks()
    }

    override fun onTaskChanged(query: ChipFilterState) {
        lastQuery = query
        // A request is still running: remember the query and send it once the answer arrives
        if (pendingAction != null) {
            pendingQuery = query
            return
        }
        pendingQuery = null
        // pendingAction is null at this point, so this claim always succeeds and its result needs
        // no check.
        tryStart(MarketOperation.QUERY)
        tasks = ArrayList()
        listLoaded = false
        sendMessage(MarketSearchMessage(query.toSearchQuery(), null))
        notifyCallbacks()
    }

    override fun addTask(task: ChipListing) {
        if (!tryStart(MarketOperation.BUY)) return
        sendMessage(BuyListingMessage(task.chipListingId, task.price))
        notifyCallbacks()
    }

    override fun updateTask(stampCount: Int, inputStack: ItemStack, price: Long, confirmed: Boolean) {
        if (!tryStart(MarketOperation.CREATE)) return
        // A confirmed create sends a price of 0 instead of the entered price.
        sendMessage(CreateListingMessage(stampCount, inputStack, if (confirmed) 0L else price, null, confirmed))
        notifyCallbacks()
    }

    override fun setDeadline(chipListingId: Long) {
        if (!tryStart(MarketOperation.CANCEL)) return
        sendMessage(ValueMessage(chipListingId))
        notifyCallbacks()
    }

    override fun resetTasks() {
        // This request does not go through tryStart, so it is never blocked by a pending action
        // and never times out.
        sendMessage(PositionedActionMessage(PositionedActionMessage.Action.OWN, null))
    }

    override fun announceBy() {
        active = true
        // A log request already in flight is not duplicated. Loaded logs stay on screen rather
        // than switching back to Loading.
        if (!awaitingResponse) startLogging()
        if (statusInfo !is StatusInfo.Loaded) {
            statusInfo = StatusInfo.Loading
            notifyCallbacks()
        }
    }

    override fun announceMoved() {
        active = false
        pendingRefresh = false
    }

    override fun collect() {
        if (!tryStart(MarketOperation.COLLECT)) return
        sendMessage(PositionedActionMessage(PositionedActionMessage.Action.COLLECT, null))
        notifyCallbacks()
    }

    fun close() {
        announceMoved()
        // The CLOSE message is sent only when canQuery allows it, but announceMoved has already
        // run either way.
        if (!canQuery()) return
        sendMessage(PositionedActionMessage(PositionedActionMessage.Action.CLOSE, null))
    }

    override fun onWindowChanged(offset: Int, limit: Int, visible: Boolean, focused: Boolean) {
        queryOffset = offset
        queryLimit = limit
        windowVisible = visible
        windowFocused = focused
        notifyCallbacks()
    }

    override fun applyListing(modifiers: AffixSet, displayPercent: Int, minStamps: Int) {
        val active = modifiers.affixes.map { entry ->
            ModifierRegistry.createModifier(entry.affixId, entry.rollLow, entry.rollHigh)
        }
        ModifierRegistry.setActive(active)
        // The parsed modifiers also become the registry's active set. The percent and stamp count
        // are clamped before they are stored.
        listing = MarketListing(active, modifiers.flags, true, FeeMath.clampPercent(displayPercent), CountThresholds.clampNonNegative(minStamps))
        notifyCallbacks()
    }

    override fun updateList(success: Boolean, listings: List<ShopListing>) {
        // Only a pending QUERY is cleared here. A list reply that arrives while a BUY is pending
        // leaves the BUY in place.
        if (pendingAction == MarketOperation.QUERY) {
            pendingAction = null
        }
        tasks = listings.map { it.toTask() }.toMutableList()
        listLoaded = success
        val queued = pendingQuery
        // The list has already been replaced, then the parked search replaces it again. It returns
        // because onTaskChanged notifies by itself.
        if (queued != null && pendingAction == null) {
            onTaskChanged(queued)
            return
        }
        notifyCallbacks()
    }

    override fun onResult(kind: MarketMessage.ActionType?, state: MarketMessage.Result?, errorKey: MarketRejection, chipId: Long, stamps: Long) {
        if (kind == null || state == null) return
        val action = kind.toActionKind()
        // A collect answer that was not requested by this client only opens the result
        if (action == MarketOperation.COLLECT && pendingAction != MarketOperation.COLLECT) {
            if (state == MarketMessage.Result.OK) {
                ChipsToast.open(chipId.toInt())
                resetTasks()
            }
            return
        }
        // A result for a different kind leaves the pending action alone. For example, a CANCEL
        // result that arrives while a BUY is pending keeps the BUY blocking.
        if (pendingAction == action) {
            pendingAction = null
        }
        // Only successful BUY and CANCEL results are recorded for the next player sync. A
        // cancelled id is kept so that sync can account for it.
        if (state == MarketMessage.Result.OK) {
            when (action) {
                MarketOperation.BUY -> buyConfirmed = true
                MarketOperation.CANCEL -> processedIds.add(chipId)
                else -> {}
            }
        }
        val finalState = when (state) {
            MarketMessage.Result.OK -> TaskTrigger.Success(action, chipId, stamps)
            MarketMessage.Result.AMBIGUOUS -> TaskTrigger.Ambiguous(action)
            MarketMessage.Result.REJECTED -> TaskTrigger.Rejected(action, ChipTradeKeys.errorKey(errorKey))
        }
        val queued = pendingQuery
        // The parked search is sent before setTrigger. The tryStart inside onTaskChanged clears
        // the trigger, so the reverse order would erase this result.
        if (queued != null && pendingAction == null) onTaskChanged(queued)
        setTrigger(finalState)
        notifyCallbacks()
    }

    override fun onListingChanged(action: TradeLimits.ChangeKind?, listingId: Long, data: ShopListing?) {
        when (action) {
            TradeLimits.ChangeKind.REMOVED -> {
                // When no listing carried that id, nothing changed, so callbacks are skipped.
                if (!tasks.removeAll(ChipListingIdMatcher(listingId))) return
            }
            TradeLimits.ChangeKind.CREATED -> {
                if (data == null) return
                val task = data.toTask()
                val query = lastQuery
                // With no filter yet, every created listing is accepted.
                if (query != null && !query.matches(task)) return
                // Insert at the sorted position, or append when none is found
                val index = Buckets.findInsertionIndex(tasks, { it.pm }, { it.price }, task.pm, task.price)
                // Buckets.findInsertionIndex orders by pm and then price. A negative index, such
                // as on an empty list, appends at the end.
                if (index < 0) tasks.add(task) else tasks.add(index, task)
            }
            else -> return
        }
        notifyCallbacks()
    }

    override fun onPlayerSync(
        serverTime: Long,
        cooldownUntil: Long,
        storageSlotLimit: Int,
        entries: MutableList<Transaction>,
        listings: MutableList<ChipListing>
    ) {
        // Both maps go from listing id to state. hasChanges compares them together with the buy
        // flag and the ids of cancelled listings.
        val oldCounts = marketEntries.associate { it.item.chipListingId to it.state }
        val newItems = entries.associate { it.account.chipListingId to it.state }
        val hasChanges = OrderDiff.hasChanges(buyConfirmed, oldCounts,
            newItems, processedIds)
        buyConfirmed = false
        // A cancelled id stays recorded until its entry no longer appears in a sync.
        processedIds.retainAll(newItems.keys)

        completedCount = serverTime
        cooldown = cooldownUntil
        marketEntries = entries.map { MarketEntry(it.account.toTask(), it.state, it.amount) }
        summaries = listings.map { ListingSummary(it.chipListingId, ChipSerializer.readStack(it.stackNbt)) }
        // Logs refresh only while active and only if something changed. If a request is in flight,
        // it is deferred. If logs were never loaded, nothing is sent from here.
        if (active && hasChanges) {
            if (awaitingResponse) {
                pendingRefresh = true
            } else if (statusInfo is StatusInfo.Loaded) {
                startLogging()
            }
        }
        notifyCallbacks()
    }

    override fun onSync(success: Boolean, logs: MutableList<BenefitEntry>) {
        awaitingResponse = false
        // A failed reply keeps logs that were already loaded. It becomes Failed only when nothing
        // was loaded.
        statusInfo = if (success) {
            StatusInfo.Loaded(logs.map { TradeLogRecord(it.side, it.listing.toTask(), it.beginTime, it.endTime) })
        } else {
            if (statusInfo is StatusInfo.Loaded) statusInfo else StatusInfo.Failed
        }
        if (pendingRefresh) {
            pendingRefresh = false
            // The deferred request is dropped if the screen left (announceMoved clears the flag
            // anyway) or this reply failed.
            if (active && success) startLogging()
        }
        notifyCallbacks()
    }

    @SubscribeEvent
    @JvmStatic
    fun onConnected(event: FMLNetworkEvent.ClientConnectedToServerEvent) {
        // Connecting and disconnecting both wipe all state, so nothing from a previous server
        // remains.
        schedule {
            resetState()
        }
    }

    @SubscribeEvent
    @JvmStatic
    fun onDisconnected(event: FMLNetworkEvent.ClientDisconnectionFromServerEvent) {
        schedule {
            resetState()
        }
    }

    @SubscribeEvent
    @JvmStatic
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        // Only the END phase is handled, so each check runs once per tick.
        if (event.phase != TickEvent.Phase.END) return
        // Log request unanswered for 10 seconds
        if (awaitingResponse && System.currentTimeMillis() - logTime >= 10_000L) {
            awaitingResponse = false
            pendingRefresh = false
            // A timeout keeps logs that were already loaded, the same as a failed onSync.
            if (statusInfo !is StatusInfo.Loaded) {
                statusInfo = StatusInfo.Failed
                notifyCallbacks()
            }
        }
        // Trade action unanswered for 10 seconds
        val action = pendingAction ?: return
        // With an action started at time t, the tick at t+9999 ms returns here. At t+10000 ms the
        // action is rejected with the timeout key.
        if (System.currentTimeMillis() - actionTimestamp < 10_000L) return
        pendingAction = null
        // A search parked behind the timed-out action is discarded, not sent.
        pendingQuery = null
        setTrigger(TaskTrigger.Rejected(action, "gui.borealisexpansion.trading.chips.error.timeout"))
        notifyCallbacks()
    }

    // Runs the task on the client thread
    private fun schedule(task: () -> Unit) {
        Minecraft.func_71410_x().func_152344_a(task)
    }

    fun resetState() {
        queryOffset = -1
        queryLimit = 0
        windowVisible = false
        windowFocused = false
        lastQuery = null
        pendingQuery = null
        pendingAction = null
        actionTimestamp = 0L
        tasks = ArrayList()
        listLoaded = false
        listing = MarketListing.EMPTY
        // Besides the fields, this restores the full modifier set and resets the trading screen
        // state. setTrigger(null) clears any shown result.
        ModifierRegistry.setActive(ModifierRegistry.all)
        TradingScreenState.reset()
        marketEntries = emptyList()
        summaries = emptyList()
        completedCount = 0L
        cooldown = 0L
        statusInfo = StatusInfo.Idle
        active = false
        awaitingResponse = false
        pendingRefresh = false
        logTime = 0L
        buyConfirmed = false
        processedIds.clear()
        setTrigger(null)
        notifyCallbacks()
    }

    private fun tryStart(action: MarketOperation): Boolean {
        // Refuses without any side effect. On success it also clears the previous result trigger.
        if (pendingAction != null) return false
        pendingAction = action
        actionTimestamp = System.currentTimeMillis()
        setTrigger(null)
        return true
    }

    private fun ChipFilterState.toSearchQuery(): MarketSearchQuery {
        val affixQueries = expansions.map { AffixRange(it.offer?.id.orEmpty(), it.minPrice, it.maxPrice) }
        // Tags without a filter are left out, and the flag sets are sent as lists.
        val filterIds = tags.mapNotNull { it.filter?.id }
        return MarketSearchQuery(affixQueries, filterIds, searchText, excludedFlags.toList(), requiredFlags.toList(), minVersion, maxVersion)
    }

    private fun ShopListing.toTask(): ChipListing {
        val list = lines.map { aliasEntry ->
            ChipAffixLine(ModifierRegistry.findOrCreate(aliasEntry.affixId), aliasEntry.value, aliasEntry.annulled)
        }
        // Flags are copied into a LinkedHashSet, which keeps their order.
        return ChipListing(chipListingId, sellerName, price, tier, LinkedHashSet(flags), list, stackNbt, pm, online)
    }

    private fun startLogging() {
        awaitingResponse = true
        // logTime is the start point for the ten-second log timeout in onClientTick.
        logTime = System.currentTimeMillis()
        sendMessage(PositionedActionMessage(PositionedActionMessage.Action.LOG, null))
    }

    private fun MarketMessage.ActionType.toActionKind(): MarketOperation = when (this) {
        MarketMessage.ActionType.QUERY -> MarketOperation.QUERY
        MarketMessage.ActionType.BUY -> MarketOperation.BUY
        MarketMessage.ActionType.CREATE -> MarketOperation.CREATE
        MarketMessage.ActionType.CANCEL -> MarketOperation.CANCEL
        MarketMessage.ActionType.COLLECT -> MarketOperation.COLLECT
    }

    private fun sendMessage(message: IMessage) {
        // Every request leaves through the same network channel to the server.
        PacketHandler.network.sendToServer(message)
    }

}
