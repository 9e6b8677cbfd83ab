package su.selleria.borealisexpansion.market

import java.util.UUID
import java.util.concurrent.CompletableFuture
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import net.minecraftforge.fml.common.FMLCommonHandler
import gg.borealis.megaserver.api.market.MarketApi
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import gg.borealis.megaserver.api.Api
import net.minecraftforge.common.MinecraftForge
import su.selleria.borealisexpansion.market.api.ClaimResult
import su.selleria.borealisexpansion.market.api.OrderResult
import su.selleria.borealisexpansion.market.inworld.InWorldMarketBackend
import su.selleria.borealisexpansion.market.inworld.MarketConfig
import su.selleria.borealisexpansion.market.inworld.MarketPlayerListener
import unnamed.CancelListingFallback
import unnamed.CancelResultHandler
import unnamed.ClaimSender
import unnamed.DeliveryOutcome
import unnamed.ExpansionMod
import unnamed.InventoryChangeMessage
import unnamed.ItemKey2
import unnamed.ItemSource
import unnamed.ListingChange
import unnamed.ListingCreateResult
import unnamed.ListingFetch
import unnamed.ListingRequest
import unnamed.ListingSender
import unnamed.MarketAccountInfo
import unnamed.MarketPlayerHooks
import unnamed.MarketRejection
import unnamed.MarketSnapshotSender
import unnamed.MarketWorldLoader
import unnamed.MegaServerSupport
import unnamed.PacketHandler
import unnamed.Ready
import unnamed.ResultSender
import unnamed.SampleCallback
import unnamed.SendListingsCallback
import unnamed.SendTradeResult
import unnamed.TradeMessage
import unnamed.TradeOrderResult
import unnamed.ListingCancelOutcome
import unnamed.onHelloResult

/**
 * The server side of the bulk market: takes the bulk page's requests, asks the back end, sends its answers to
 * players and carries backend answers over to the server thread.
 */
object MarketService {
    /** The in-world ledger of the running server. */
    var backend: InWorldMarketBackend? = null
        private set

    /** Which item's listings each player is browsing, to hand them the changes. */
    val subscriptions = Subscriptions()

    /** Client state the mega server market keeps per player. */
    val marketCapable: MutableSet<UUID> = HashSet()
    val negotiatedVersion: MutableMap<UUID, Int> = HashMap()
    val lastCatalogReadMs: MutableMap<UUID, Long> = HashMap()
    val sessions: MutableMap<UUID, UUID> = HashMap()

    private var listener: MarketPlayerListener? = null

    /** The running server, or null when there is none. */
    val server: MinecraftServer?
        get() = FMLCommonHandler.instance().minecraftServerInstance

    fun serverOrNull(): MinecraftServer? = server

    /** The mega server market once the hello installed it; null while the market stays on the in-world ledger. */
    @Volatile
    var mega: MegaMarketBackend? = null
        private set

    /** Settles the market hello on the in-world ledger. */
    fun settleHandshake() {
        mega = null
    }

    /** Settles the market hello on the mega server market [api], as the verdict [ready] allows. */
    fun installMega(server: MinecraftServer, api: MarketApi, ready: Ready) {
        mega = MegaMarketBackend(server, api, ready)
    }

    /**
     * Starts the market on [server]: loads the in-world ledger, hooks player joins, leaves and ticks, and sends the
     * market hello when the mega server is there; without it the market stays on the in-world ledger.
     */
    fun start(server: MinecraftServer) {
        MarketConfig.reload()
        backend = InWorldMarketBackend(server, MarketWorldLoader.load(server))
        listener?.let { MinecraftForge.EVENT_BUS.unregister(it) }
        listener = MarketPlayerListener(MarketPlayerHooks(server)).also { MinecraftForge.EVENT_BUS.register(it) }
        settleHandshake()
        if (MegaServerSupport.isEnabled()) {
            val api = Api.market()
            api.hello(1).whenComplete { result, error -> onHelloResult(server, api, result, error) }
        }
    }

    /** The in-world ledger while the market runs on it. */
    private fun ledger(): InWorldMarketBackend? = if (mega == null) backend else null

    /** Greets a joining player with their own market account. */
    fun greet(player: EntityPlayerMP) = sendSellerInfo(player)

    /** Sends [player] the listings of the pairs that trade [key] (all listings when null), and their changes from now on. */
    fun onBrowse(player: EntityPlayerMP, key: ItemKey2?) {
        val ledger = ledger() ?: return
        subscriptions.watch(player.func_110124_au(), key)
        if (key == null) ListingSender(player)(ledger.rows(null)) else SendListingsCallback(player, key)(ledger.rows(key))
    }

    /** Sends [player] an explore sample of the book. */
    fun onExplore(player: EntityPlayerMP) = SampleCallback(player)(ledger()?.sample() ?: emptyList(), null)

    /** Lists [request] for [player], and answers them. */
    fun onCreate(player: EntityPlayerMP, request: ListingRequest) {
        val ledger = ledger() ?: return send(player, resultOf(ListingCreateResult.Rejected(MarketRejection.MARKET_UNAVAILABLE)))
        onServerThread(ListingFetch(ledger, player, request)(), "createListing", SendTradeResult(player))
    }

    /** Fills [amount] of [want] on the [give]-for-[want] book for [player] at the [price] they were quoted, and answers them. */
    fun onBuy(player: EntityPlayerMP, give: ItemKey2, want: ItemKey2, amount: Long, price: Long) =
        ResultSender(player)(ledger()?.fill(player, give, want, amount, price) ?: TradeOrderResult.Rejected(MarketRejection.MARKET_UNAVAILABLE))

    /** Delivers what waits for [player], and answers them. */
    fun onCollect(player: EntityPlayerMP) =
        ClaimSender(player)(ledger()?.collect(player) ?: DeliveryOutcome.Rejected(MarketRejection.MARKET_UNAVAILABLE))

    /** Sends [player] their own listings, trade log, claims and next commission. */
    fun sendSellerInfo(player: EntityPlayerMP) {
        val ledger = ledger() ?: return
        val uuid = player.func_110124_au()
        MarketSnapshotSender(player, ledger.ownListings(uuid), ledger.logOf(uuid), ledger, uuid)(
            MarketAccountInfo(ledger.nextCommission(uuid), ledger.balances[uuid], ledger.claimsOf(uuid)),
        )
    }

    /** The ME network [player] reaches: the in-world ledger reaches none, so there is nothing to report. */
    fun onNetworkCatalog(player: EntityPlayerMP) {
        lastCatalogReadMs[player.func_110124_au()] = System.currentTimeMillis()
    }

    /** Cancels [player]'s own bulk listing [listingId], and answers them. */
    fun onCancel(player: EntityPlayerMP, listingId: Long) {
        ledger()?.let { return CancelResultHandler(player)(it.cancelListing(player.func_110124_au(), listingId)) }
        val mega = mega ?: return send(player, resultOf(CancelListingFallback()))
        onServerThread(mega.cancelListing(player.func_110124_au(), listingId), "cancelListing", CancelResultHandler(player))
    }

    /** The answer to a bulk listing cancel. */
    fun resultOf(outcome: ListingCancelOutcome): IMessage = when (outcome) {
        is ListingCancelOutcome.Completed ->
            TradeMessage(TradeMessage.Action.CANCEL, TradeMessage.Result.OK, MarketRejection.GENERIC, outcome.listingId, outcome.returned)
        is ListingCancelOutcome.Rejected ->
            TradeMessage(TradeMessage.Action.CANCEL, TradeMessage.Result.REJECTED, outcome.reason, 0L, 0L)
    }

    /** The answer to a bulk listing create. */
    fun resultOf(result: ListingCreateResult): IMessage = when (result) {
        is ListingCreateResult.Created ->
            TradeMessage(TradeMessage.Action.CREATE, TradeMessage.Result.OK, MarketRejection.GENERIC, result.listingId, result.commissionPaid)
        is ListingCreateResult.Rejected ->
            TradeMessage(TradeMessage.Action.CREATE, TradeMessage.Result.REJECTED, result.value, 0L, 0L)
        ListingCreateResult.Ambiguous ->
            TradeMessage(TradeMessage.Action.CREATE, TradeMessage.Result.AMBIGUOUS, MarketRejection.GENERIC, 0L, 0L)
    }

    /** The answer to a bulk fill: the price is what the buyer receives, the count what they pay. */
    internal fun resultOf(result: OrderResult): IMessage = when (result) {
        is TradeOrderResult.Requote -> buy(TradeMessage.Result.REQUOTE, MarketRejection.GENERIC, result.receive, null, result.pay)
        is TradeOrderResult.Accepted -> buy(TradeMessage.Result.ACCEPTED, MarketRejection.GENERIC, result.receive, null, result.pay)
        is TradeOrderResult.Rejected -> buy(TradeMessage.Result.REJECTED, result.reason, 0L, null, 0L)
        is TradeOrderResult.Filled -> buy(TradeMessage.Result.OK, MarketRejection.GENERIC, result.receive, ItemSource.CLAIMED, result.payAmount)
    }

    private fun buy(result: TradeMessage.Result, reason: MarketRejection, receive: Long, source: ItemSource?, pay: Long) =
        TradeMessage(TradeMessage.Action.BUY, result, reason, 0L, receive, source, pay.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())

    /** The answer to a bulk collect: the price is what was delivered, the count what still waits. */
    fun resultOf(result: ClaimResult): IMessage = when (result) {
        is DeliveryOutcome.Delivered -> TradeMessage(
            TradeMessage.Action.COLLECT, TradeMessage.Result.OK, MarketRejection.GENERIC, 0L,
            result.delivered.sumOf { it.amount }, ItemSource.INVENTORY,
            result.remaining.sumOf { it.amount }.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
        )
        is DeliveryOutcome.Rejected ->
            TradeMessage(TradeMessage.Action.COLLECT, TradeMessage.Result.REJECTED, result.cause, 0L, 0L)
    }

    /** Hands the listing [change] to the player [viewer] while they are online. */
    fun onDelta(viewer: UUID, change: ListingChange) {
        val player = online(viewer) ?: return
        send(player, InventoryChangeMessage(change))
    }

    /** Sends the online player [uuid] the listings they browse again. */
    fun resendListings(uuid: UUID) {
        onBrowse(online(uuid) ?: return, subscriptions.keyOf(uuid))
    }

    /** Sends the online seller [uuid] their own listings, log, claims and next commission again. */
    fun onSellerStateChanged(uuid: UUID) {
        sendSellerInfo(online(uuid) ?: return)
    }

    /** Answers the online player [uuid] as a collect once what arrived for them was drained. */
    fun onArrivalDrained(uuid: UUID, claim: ClaimResult) {
        ClaimSender(online(uuid) ?: return)(claim)
    }

    private fun online(uuid: UUID): EntityPlayerMP? = server?.func_184103_al()?.func_177451_a(uuid)

    /** Sends [message] to [player]. */
    fun send(player: EntityPlayerMP, message: IMessage) {
        PacketHandler.network.sendTo(message, player)
    }

    /** Once [source] has its value, hands it to [handler] on the server thread; a failure is logged under [label]. */
    fun <T> onServerThread(source: CompletableFuture<T>, label: String, handler: (T) -> Unit) {
        source.whenComplete { value, error ->
            if (error != null) {
                ExpansionMod.logger.warn("Market {} failed", label, error)
                return@whenComplete
            }
            val s = server ?: return@whenComplete
            if (s.func_152345_ab()) handler(value) else s.func_152344_a { handler(value) }
        }
    }

    /**
     * Runs [task] on the server thread to answer [future]; when the server is gone or [task] fails before
     * answering, [future] is completed exceptionally so no caller waits forever.
     */
    fun <T> onServerThread(future: CompletableFuture<T>, label: String, task: () -> Unit) {
        val s = server
        if (s == null || !s.func_71278_l()) {
            future.completeExceptionally(IllegalStateException("Market $label: the server has stopped"))
            return
        }
        s.func_152344_a {
            try {
                task()
            } catch (e: Exception) {
                ExpansionMod.logger.warn("Market {} could not be answered", label, e)
                future.completeExceptionally(e)
            }
        }
    }

    /** Which item's listings each player is browsing. */
    class Subscriptions {
        private val keys = HashMap<UUID, ItemKey2>()

        fun watch(viewer: UUID, key: ItemKey2?) {
            if (key == null) keys.remove(viewer) else keys[viewer] = key
        }

        /** The item [viewer] browses; null when none. */
        fun keyOf(viewer: UUID): ItemKey2? = keys[viewer]

        /** The viewers of a listing of the [give]-for-[want] pair, each with the item they browse. */
        fun viewersOf(give: ItemKey2, want: ItemKey2): List<Pair<UUID, ItemKey2>> =
            keys.filter { it.value == give || it.value == want }.map { it.key to it.value }

        fun clear(viewer: UUID) {
            keys.remove(viewer)
        }

        /** Drops the viewers no longer [online]; returns how many were dropped. */
        fun sweep(online: Set<UUID>): Int {
            val before = keys.size
            keys.keys.retainAll(online)
            return before - keys.size
        }
    }
}
