/*
 * Keeps the client's side of the shop trading state: it sends requests to the server through
 * PacketHandler and stores the server's replies in fields the GUI reads. Query, explore and
 * teleport requests share one pending slot. tryBeginRequest claims the slot, and either the
 * matching reply callback or the client tick after ten seconds frees it. Shop counts arrive as
 * numbered pages, which onPageReceived caches until a full batch is in and then turns into
 * itemCounts. commit throttles requests for those batches. Connecting to or leaving a server runs
 * reset, which clears all of this state.
 */
package unnamed

import kotlin.jvm.JvmStatic
import net.minecraft.client.Minecraft
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import net.minecraftforge.fml.common.network.FMLNetworkEvent
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import su.selleria.borealisexpansion.shops.mega.MegaShopsMappers

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "borealisexpansion", value = [Side.CLIENT])
object TradeClientHandler : TradeStateBase(), TradeListener {
  /**
   * Set only by onWindowChanged. The values -1 and 0 mean no window, and startTrade restores them
   * when it starts a query with an Empty request.
   */
  private var queryPageIndex = -1
  private var queryPageSize = 0
  private var currentItemKey: ItemKey2? = null
  /**
   * activeRequest is what the GUI last asked for and lastRequest is what was actually sent;
   * onTradeUpdate compares the two to decide whether to resend.
   */
  private var activeRequest: TradeRequest = TradeRequest.Empty
  private var lastRequest: TradeRequest = TradeRequest.Empty
  /**
   * Key of the outstanding QUERY; a reply for any other key leaves the slot claimed.
   */
  private var pendingKey: ItemKey2? = null
  private var pendingAction: PendingAction? = null
  private var pendingSince = 0L
  /**
   * Maps page index to that page's tiles for the batch in progress; expectedPageCount is -1 while
   * no batch has started.
   */
  private val pageCache = HashMap<Int, List<TileSnapshot>>()
  private var expectedPageCount = -1
  /**
   * Set by commit and cleared only by a page-count mismatch or by reset, so it stays true after a
   * batch completes.
   */
  private var requestInFlight = false
  private var lastRequestTime = 0L
  private var dirty = false
  private var otherReady = false
  private var itemsLoaded = false

  fun isPageInRange(): Boolean = TradeLimits.isAllowed(queryPageIndex, queryPageSize, 4)
  /**
   * Mirrors the query index and size, but resetQueryIndex does not touch it, so it keeps its value
   * when startTrade clears the query index.
   */
  private var window = -1 to 0

  /** Whether the window the login sync opened lets the Blocks page read the shop index. */
  fun isWindowOpen(): Boolean = TradeLimits.isAllowed(window.first, window.second, 4)
  /**
   * True while any request kind holds the pending slot.
   */
  override val isClosed: Boolean
    get() = pendingAction != null
  override var offersOut: List<Listing> = emptyList()
    private set
  override var offersIn: List<Listing> = emptyList()
    private set
  override val isDirty: Boolean
    get() = dirty
  override val isOtherReady: Boolean
    get() = otherReady
  override var itemCounts: ItemCounts = ItemCounts.EMPTY
    private set
  override var pendingItems: List<Listing> = emptyList()
    private set
  override val isItemsLoaded: Boolean
    get() = itemsLoaded
  override val currentKey: ItemKey2?
    get() = currentItemKey
  override val request: TradeRequest
    get() = activeRequest
  override val isEnabled: Boolean
    get() = true

  override fun requestTeleport(listing: Listing) {
    // When the slot is busy the teleport is dropped with no feedback, unlike query and explore.
    if (!tryBeginRequest(PendingAction.TELEPORT)) return
    sendPacket(TeleportMessage(listing.dimension, listing.posLong, listing.warpName))
    notifyUpdate()
  }

  /**
   * The key and request are stored even when the slot is busy. For example, if A is in flight and
   * the user picks B, then activeRequest becomes B and lastRequest stays A, and the reply to A
   * resends B.
   */
  override fun startTrade(key: ItemKey2, newRequest: TradeRequest) {
    currentItemKey = key
    activeRequest = newRequest
    offersOut = emptyList()
    offersIn = emptyList()
    dirty = false
    otherReady = false
    if (newRequest is TradeRequest.Empty) {
      resetQueryIndex()
    }
    if (!tryBeginRequest(PendingAction.QUERY)){
      showFeedback(Feedback.Message("gui.borealisexpansion.trading.blocks.pending"))
      notifyUpdate()
      return
    }
    lastRequest = newRequest
    pendingKey = key
    sendPacket(buildKey(key, newRequest))
    notifyUpdate()
  }

  override fun commit() {
    val now = System.currentTimeMillis()
    // With a batch in flight, a new request goes out only if counts are not ready and 15 s have
    // passed. A call at 10 s returns; a call at 16 s drops the partial cache and resends.
    if (requestInFlight) {
      if (itemCounts.isReady()) return
      if (now - lastRequestTime < 15_000L) return
      pageCache.clear()
      expectedPageCount = -1
    }
    requestInFlight = true
    lastRequestTime = now
    sendPacket(ShopRequestMessage(0))
  }

  override fun requestExplore() {
    if (!tryBeginRequest(PendingAction.EXPLORE)) {
      showFeedback(Feedback.Message("gui.borealisexpansion.trading.blocks.pending"))
      notifyUpdate()
      return
    }
    // Cleared before sending so the GUI shows an unloaded list until setTradeItems arrives.
    pendingItems = emptyList()
    itemsLoaded = false
    sendPacket(ShopRequestMessage(1))
    notifyUpdate()
  }

  override fun onWindowChanged(pageIndex: Int, pageSize: Int, isFirst: Boolean, isLast: Boolean) {
    queryPageIndex = pageIndex
    queryPageSize = pageSize
    window = pageIndex to pageSize
    notifyUpdate()
  }

  override fun onTradeUpdate(key: ItemKey2, dirty: Boolean, otherReady: Boolean, outgoing: List<Shop>, incoming: List<Shop>) {
    var matched = false
    // Only a QUERY reply for the awaited key frees the slot.
    if (pendingAction == PendingAction.QUERY && key == pendingKey) {
      pendingAction = null
      pendingKey = null
      matched = true
    }
    // Replies for a key the user has left are discarded; notifying is still needed when the slot
    // was freed.
    if (key != currentItemKey) {
      if (matched) {
        notifyUpdate()
      }
      return
    }
    offersOut = outgoing.map(::convertOffer)
    offersIn = incoming.map(::convertOffer)
    this.dirty = dirty
    this.otherReady = otherReady
    // The user changed the request while this one was pending, so the newer request is sent now.
    if (lastRequest != activeRequest) {
      startTrade(currentItemKey!!, activeRequest)
    }
    notifyUpdate()
  }

  override fun setTradeItems(loaded: Boolean, list: List<Shop>) {
    // Frees only an EXPLORE slot, but the list is applied even when no explore is pending.
    if (pendingAction == PendingAction.EXPLORE) {
      pendingAction = null
    }
    pendingItems = list.map(::convertOffer)
    itemsLoaded = loaded
    notifyUpdate()
  }

  override fun onPageReceived(pageIndex: Int, pageCount: Int, pages: List<TileSnapshot>) {
    // Page 0 opens a batch. If it never arrives, expectedPageCount stays -1, so any later page
    // fails the check below.
    if (pageIndex == 0) {
      pageCache.clear()
      expectedPageCount = pageCount
    }
    // If page 0 reported 3 pages and page 1 reports 4, the batch is abandoned and requestInFlight
    // is cleared, so the next commit sends at once.
    if (expectedPageCount != pageCount) {
      pageCache.clear()
      expectedPageCount = -1
      requestInFlight = false
      return
    }
    // A repeated index overwrites its entry, so size counts distinct indices.
    pageCache[pageIndex] = pages
    // Counts are built only once every page of the batch has arrived.
    if (pageCache.size < expectedPageCount) return
    val collected = ArrayList<TileSnapshot>()
    for (i in 0 until expectedPageCount) {
      // An index missing from the cache adds nothing.
      collected.addAll(pageCache[i] ?: emptyList())
    }
    itemCounts = ItemCounts.fromEntries(collected)
    pageCache.clear()
    expectedPageCount = -1
    notifyUpdate()
  }

  override fun onTradeResponse(result: WarpResultMessage.Result?, index: Int, timestamp: Long) {
    if (pendingAction == PendingAction.TELEPORT) {
      pendingAction = null
    }
    // null and every non-OK result fall through to a message built by TradeStrings.
    if (result === WarpResultMessage.Result.OK) {
      BlockHighlighter.markPending(index, timestamp)
      showFeedback(Feedback.None)
    } else {
      showFeedback(Feedback.Message(TradeStrings.teleportMessage(result)))
    }
    notifyUpdate()
  }
  @JvmStatic
  @SubscribeEvent
  fun onClientConnected(event: FMLNetworkEvent.ClientConnectedToServerEvent) {
    runOnClient { reset() }
  }

  @JvmStatic
  @SubscribeEvent
  fun onClientDisconnected(event: FMLNetworkEvent.ClientDisconnectionFromServerEvent) {
    runOnClient { reset() }
  }

  @JvmStatic
  @SubscribeEvent
  fun onClientTick(event: TickEvent.ClientTickEvent) {
    // Checking only the END phase makes the timeout test run once per tick.
    if (event.phase != TickEvent.Phase.END) return
    if (pendingAction == null) return
    // A request claimed at time t expires on the first tick at or after t plus 10,000 ms.
    if (System.currentTimeMillis() - pendingSince < 10_000L) return
    pendingAction = null
    pendingKey = null
    showFeedback(Feedback.Message("gui.borealisexpansion.trading.blocks.error.timeout"))
    notifyUpdate()
  }

  private fun resetQueryIndex() {
    queryPageIndex = -1
    queryPageSize = 0
  }

  /**
   * Clears every field back to its initial value and clears feedback, so nothing from a previous
   * connection survives.
   */
  internal fun reset() {
    window = -1 to 0
    queryPageIndex = -1
    queryPageSize = 0
    currentItemKey = null
    activeRequest = TradeRequest.Empty
    lastRequest = TradeRequest.Empty
    pendingKey = null
    pendingAction = null
    pendingSince = 0L
    offersOut = emptyList()
    offersIn = emptyList()
    dirty = false
    otherReady = false
    pendingItems = emptyList()
    itemsLoaded = false
    itemCounts = ItemCounts.EMPTY
    pageCache.clear()
    expectedPageCount = -1
    requestInFlight = false
    lastRequestTime = 0L
    resetQueryIndex()
    showFeedback(null)
    notifyUpdate()
  }

  // Only one request may be outstanding at a time; the tick handler times it out.
  private fun tryBeginRequest(action: PendingAction): Boolean {
    // Returns false without changing any state when a request is already pending.
    if (pendingAction != null) return false
    pendingAction = action
    pendingSince = System.currentTimeMillis()
    // A new request clears the feedback left by the previous one.
    showFeedback(null)
    return true
  }

  /**
   * Empty maps to a basic message, Wildcard to an alt message, and Specific to a pair message when
   * MegaShopsMappers resolves the item id.
   */
  private fun buildKey(key: ItemKey2, request: TradeRequest): KeyPairMessage =
    when (request) {
      is TradeRequest.Empty -> KeyPairMessage.ofBasic(key)
      is TradeRequest.Wildcard -> KeyPairMessage.ofAlt(key)
      is TradeRequest.Specific ->
        // Falls back to a plain query when the target cannot be resolved.
        (MegaShopsMappers.itemKeyFromMega(request.itemId)?.let { KeyPairMessage.ofPair(key, it) }
          ?: KeyPairMessage.ofBasic(key))!!
    }

  /**
   * Copies the shop fields and converts each trade to a pair with output first and input second,
   * plus its count.
   */
  private fun convertOffer(entry: Shop): Listing =
    Listing(
      entry.id,
      entry.createdTime,
      entry.name,
      entry.owner,
      entry.refreshTime,
      entry.tier,
      entry.tradeSpeed,
      entry.trades.map { TradeSidePair(convertItem(it.output), convertItem(it.input), it.count) }
    )

  private fun convertItem(spec: OreOutput): LedgerEntry =
    if (spec.isAmount) {
      LedgerEntry.Amount(spec.amount)
    } else {
      LedgerEntry.Stacked(spec.stack)
    }

  private fun sendPacket(message: IMessage) {
    PacketHandler.network.sendToServer(message)
  }

  private fun runOnClient(function: () -> Unit) {
    Minecraft.func_71410_x().func_152344_a { function() }
  }

  private enum class PendingAction {
    QUERY,
    EXPLORE,
    TELEPORT
  }
}
