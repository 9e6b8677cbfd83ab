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
object ChipTradingClient : TradingStateHolder(), ChipTradingService {

    private var queryOffset = -1
    private var queryLimit = 0
    private var windowVisible = false
    private var windowFocused = false
    private var lastQuery: ListingQuery? = null
    private var pendingQuery: ListingQuery? = null
    private var pendingAction: TradeAction? = null
    private var actionTimestamp = 0L
    private var tasks: MutableList<ListingEntry> = ArrayList()
    private var listLoaded = false
    private var listing: MarketListing = MarketListing.EMPTY
    override var marketEntries: List<MarketEntry> = emptyList()
        private set
    override var summaries: List<ListingSummary> = emptyList()
        private set
    override var lastServerTime = 0L
        private set
    override var cooldown = 0L
        private set
    override var statusInfo: LogStatus = LogStatus.Idle
        private set

    private var active = false

    private var awaitingResponse = false

    private var logTime = 0L

    private var pendingRefresh = false

    private var buyConfirmed = false

    private val processedIds = HashSet<Long>()

    override fun isListLoaded(): Boolean = listLoaded

    override fun getListing(): MarketListing = listing

    fun canQuery(): Boolean = TradeLimits.isAllowed(queryOffset, queryLimit, 2)

    override fun isAvailable(): Boolean = true

    override fun getTasks(): List<ListingEntry> = tasks

    override fun isWindowFocused(): Boolean = windowFocused

    override fun isWindowVisible(): Boolean = windowVisible

    override fun getProgress(): TradeAction? = pendingAction

    override fun setQuery(query: ListingQuery) {
        lastQuery = query
        // A request is still running: remember the query and send it once the answer arrives
        if (pendingAction != null) {
            pendingQuery = query
            return
        }
        pendingQuery = null
        tryStart(TradeAction.QUERY)
        tasks = ArrayList()
        listLoaded = false
        sendMessage(SearchListingsMessage(query.toSearchQuery(), null))
        notifyChanged()
    }

    override fun buy(task: ListingEntry) {
        if (!tryStart(TradeAction.BUY)) return
        sendMessage(BuyListingMessage(task.chipListingId, task.price))
        notifyChanged()
    }

    override fun create(stampCount: Int, inputStack: ItemStack, price: Long, confirmed: Boolean) {
        if (!tryStart(TradeAction.CREATE)) return
        sendMessage(CreateListingMessage(stampCount, inputStack, if (confirmed) 0L else price, null, confirmed))
        notifyChanged()
    }

    override fun cancel(chipListingId: Long) {
        if (!tryStart(TradeAction.CANCEL)) return
        sendMessage(CancelListingMessage(chipListingId))
        notifyChanged()
    }

    override fun requestOwn() {
        sendMessage(PositionedActionMessage(PositionedActionMessage.Action.OWN))
    }

    override fun activate() {
        active = true
        if (!awaitingResponse) startLogging()
        if (statusInfo !is LogStatus.Loaded) {
            statusInfo = LogStatus.Loading
            notifyChanged()
        }
    }

    override fun deactivate() {
        active = false
        pendingRefresh = false
    }

    override fun collect() {
        if (!tryStart(TradeAction.COLLECT)) return
        sendMessage(PositionedActionMessage(PositionedActionMessage.Action.COLLECT))
        notifyChanged()
    }

    fun close() {
        deactivate()
        if (!canQuery()) return
        sendMessage(PositionedActionMessage(PositionedActionMessage.Action.CLOSE))
    }

    override fun onWindowChanged(offset: Int, limit: Int, visible: Boolean, focused: Boolean) {
        queryOffset = offset
        queryLimit = limit
        windowVisible = visible
        windowFocused = focused
        notifyChanged()
    }

    override fun applyListing(modifiers: AffixSet, displayPercent: Int, minStamps: Int) {
        val active = modifiers.getAffixes().map { entry ->
            AffixRegistry.createModifier(entry.getAffixId(), entry.getRollLow(), entry.getRollHigh())
        }
        AffixRegistry.setActive(active)
        listing = MarketListing(active, modifiers.getFee(), true, PercentSetting.clampPercent(displayPercent), StampSetting.clampNonNegative(minStamps))
        notifyChanged()
    }

    override fun updateList(success: Boolean, listings: List<ShopListing>) {
        if (pendingAction == TradeAction.QUERY) {
            pendingAction = null
        }
        tasks = listings.map { it.toTask() }.toMutableList()
        listLoaded = success
        val queued = pendingQuery
        if (queued != null && pendingAction == null) {
            setQuery(queued)
            return
        }
        notifyChanged()
    }

    override fun onResult(kind: TradeResponseMessage.Kind?, state: TradeResponseMessage.Outcome?, errorKey: RejectReason, chipId: Long, stamps: Long) {
        if (kind == null || state == null) return
        val action = kind.toActionKind()
        // A collect answer that was not requested by this client only opens the result
        if (action == TradeAction.COLLECT && pendingAction != TradeAction.COLLECT) {
            if (state == TradeResponseMessage.Outcome.OK) {
                CollectNotifier.show(chipId.toInt())
                requestOwn()
            }
            return
        }
        if (pendingAction == action) {
            pendingAction = null
        }
        if (state == TradeResponseMessage.Outcome.OK) {
            when (action) {
                TradeAction.BUY -> buyConfirmed = true
                TradeAction.CANCEL -> processedIds.add(chipId)
                else -> {}
            }
        }
        val finalState = when (state) {
            TradeResponseMessage.Outcome.OK -> TradeResult.Success(action, chipId, stamps)
            TradeResponseMessage.Outcome.AMBIGUOUS -> TradeResult.Ambiguous(action)
            TradeResponseMessage.Outcome.REJECTED -> TradeResult.Rejected(action, ErrorKeys.errorKey(errorKey))
        }
        setState(finalState)
        notifyChanged()
    }

    override fun onListingChanged(action: TradeLimits.ListingChange?, listingId: Long, data: ShopListing?) {
        when (action) {
            TradeLimits.ListingChange.REMOVED -> {
                if (!tasks.removeAll(BorealIseXPAnSionClosure4(listingId))) return
            }
            TradeLimits.ListingChange.CREATED -> {
                if (data == null) return
                val task = data.toTask()
                val query = lastQuery
                if (query != null && !query.matches(task)) return
                // Insert at the sorted position, or append when none is found
                val index = ListingOrder.findInsertionIndex(tasks, { it.price }, { it.isBuyOnly }, task.isBuyOnly, task.price)
                if (index < 0) tasks.add(task) else tasks.add(index, task)
            }
            else -> return
        }
        notifyChanged()
    }

    override fun onPlayerSync(
        serverTime: Long,
        cooldownUntil: Long,
        storageSlotLimit: Int,
        entries: MutableList<Transaction>,
        listings: MutableList<ChipListing>
    ) {
        val oldCounts = marketEntries.associate { it.item.chipListingId to it.count }
        val newItems = entries.associate { it.account.chipListingId to it.itemId }
        val hasChanges = ChangeDetector.hasChanges(buyConfirmed, oldCounts,
            newItems, processedIds)
        buyConfirmed = false
        processedIds.retainAll(newItems.keys)

        lastServerTime = serverTime
        cooldown = cooldownUntil
        marketEntries = entries.map { MarketEntry(resolveItem(it.account), it.itemId, it.amount) }
        summaries = listings.map { ListingSummary(it.chipListingId, ChipSerializer.readStack(it.stackData)) }
        if (active && hasChanges) {
            if (awaitingResponse) {
                pendingRefresh = true
            } else if (statusInfo is LogStatus.Loaded) {
                startLogging()
            }
        }
        notifyChanged()
    }

    override fun onSync(success: Boolean, logs: MutableList<TradeLogEntry>) {
        awaitingResponse = false
        statusInfo = if (success) {
            LogStatus.Loaded(logs.map { TradeLogRecord(it.getState(), resolveItem(it.getStartKey()), it.getStartValue(), it.getCurrent()) })
        } else {
            if (statusInfo is LogStatus.Loaded) statusInfo else LogStatus.Failed
        }
        if (pendingRefresh) {
            pendingRefresh = false
            if (active && success) startLogging()
        }
        notifyChanged()
    }

    @SubscribeEvent
    @JvmStatic
    fun onConnected(event: FMLNetworkEvent.ClientConnectedToServerEvent) {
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
        if (event.phase != TickEvent.Phase.END) return
        // Log request unanswered for 10 seconds
        if (awaitingResponse && System.currentTimeMillis() - logTime >= 10_000L) {
            awaitingResponse = false
            pendingRefresh = false
            if (statusInfo !is LogStatus.Loaded) {
                statusInfo = LogStatus.Failed
                notifyChanged()
            }
        }
        // Trade action unanswered for 10 seconds
        val action = pendingAction ?: return
        if (System.currentTimeMillis() - actionTimestamp < 10_000L) return
        pendingAction = null
        pendingQuery = null
        setState(TradeResult.Rejected(action, "gui.borealisexpansion.trading.chips.error.timeout"))
        notifyChanged()
    }

    // Runs the task on the client thread
    private fun schedule(task: () -> Unit) {
        Minecraft.func_71410_x().func_152344_a(task)
    }

    private fun resetState() {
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
        AffixRegistry.setActive(AffixRegistry.all)
        TradingScreenState.reset()
        marketEntries = emptyList()
        summaries = emptyList()
        lastServerTime = 0L
        cooldown = 0L
        statusInfo = LogStatus.Idle
        active = false
        awaitingResponse = false
        pendingRefresh = false
        logTime = 0L
        buyConfirmed = false
        processedIds.clear()
        setState(null)
        notifyChanged()
    }

    private fun tryStart(action: TradeAction): Boolean {
        if (pendingAction != null) return false
        pendingAction = action
        actionTimestamp = System.currentTimeMillis()
        setState(null)
        return true
    }

    private fun ListingQuery.toSearchQuery(): MarketSearchQuery {
        val affixQueries = expansions.map { AffixFilter(it.offer?.id.orEmpty(), it.minPrice, it.maxPrice) }
        val filterIds = filters.mapNotNull { it.filter?.id }
        return MarketSearchQuery(affixQueries, filterIds, searchText, excludedFlags.toList(), requiredFlags.toList(), minVersion, maxVersion)
    }

    private fun ShopListing.toTask(): ListingEntry {
        val list = affixes.map { aliasEntry ->
            ListingAffix(AffixRegistry.findByKey(aliasEntry.getAffixId()), aliasEntry.getRollValue(), aliasEntry.getAnnulled())
        }
        return ListingEntry(listingId, stackName, price, tier, LinkedHashSet(flags), list, stackNbt, isBuyOnly, isPremium)
    }

    private fun startLogging() {
        awaitingResponse = true
        logTime = System.currentTimeMillis()
        sendMessage(PositionedActionMessage(PositionedActionMessage.Action.LOG))
    }

    private fun TradeResponseMessage.Kind.toActionKind(): TradeAction = when (this) {
        TradeResponseMessage.Kind.QUERY -> TradeAction.QUERY
        TradeResponseMessage.Kind.BUY -> TradeAction.BUY
        TradeResponseMessage.Kind.CREATE -> TradeAction.CREATE
        TradeResponseMessage.Kind.CANCEL -> TradeAction.CANCEL
        TradeResponseMessage.Kind.COLLECT -> TradeAction.COLLECT
    }

    private fun sendMessage(message: IMessage) {
        NetworkHandler.network.sendToServer(message)
    }

}
