package su.selleria.borealisexpansion.shops

import com.google.gson.Gson
import gg.borealis.megaserver.api.Api
import gg.borealis.megaserver.api.shops.ShopsApi
import gg.borealis.megaserver.api.shops.ShopsHello
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.PlayerEvent
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import org.apache.logging.log4j.LogManager
import su.selleria.borealisexpansion.shops.mega.MegaShopsBackend
import su.selleria.tradeindex.api.TradeBlockReport
import unnamed.AnnotationSender
import unnamed.CursorPair
import unnamed.Data
import unnamed.DimensionFilter
import unnamed.ExpansionMod
import unnamed.FavoriteListAction
import unnamed.HelloReplyHandler
import unnamed.ItemKey2
import unnamed.KeyPairMessage
import unnamed.MarketPrefs
import unnamed.MegaServerSupport
import unnamed.OwnerAssigner
import unnamed.OreOutput
import unnamed.PacketHandler
import unnamed.PayloadMessage
import unnamed.PlayerCommandRunner
import unnamed.SampleDrawnCallback
import unnamed.SetWarpResolvable
import unnamed.Shop
import unnamed.ShopCardLookup
import unnamed.ShopLookup
import unnamed.ShopPrefsCodec
import unnamed.ShopRecordUpdater
import unnamed.ShopStateMessage
import unnamed.ShopSyncMessage
import unnamed.ShopTrade
import unnamed.ShopsWorldDataAccess
import unnamed.WarpResolver
import unnamed.WarpResultMessage
import unnamed.WarpsPresence
import unnamed.WarpsProbe
import java.util.concurrent.atomic.AtomicReference

/**
 * The trade index: the shops of the server's trade blocks, kept in the overworld (or, on a mega deployment, in the
 * mega shops service), answering totals, explore samples and teleports to a shop's warp.
 */
object ShopIndexService {

    private const val WARN_INTERVAL_MS = 60_000L
    private const val VIEW_TIME_BUDGET_MS = 50L
    private val WARP_NAME = Regex("[A-Za-z0-9_.-]+")

    private val log = LogManager.getLogger("BorealisExpansion")
    private var config = Data()
    private val warnedAt = HashMap<String, Long>()
    private val pendingVerifications = ArrayDeque<Verification>()
    private val megaRecords = HashMap<ShopRef, ShopRecord>()
    private var server: MinecraftServer? = null
    private var mega: MegaShopsBackend? = null
    private var ticks = 0L
    private var sweep: Iterator<ShopRecord>? = null

    private class Verification(val dimension: Int, val chunkX: Int, val chunkZ: Int, val loadedAtMs: Long, val dueTick: Long)

    /** The public warps of the Warps mod, fetched once per query. */
    class QueryScope {
        val warps: List<WarpInfo> by lazy { WarpsPresence.publicWarps(Int.MAX_VALUE) }
    }

    object localWarps {
        val available: Boolean get() = WarpsProbe()
    }

    val hooks: ShopsListener.IndexHooks = object : ShopsListener.IndexHooks {
        override fun onChunk(dimension: Int, chunkX: Int, chunkZ: Int) {
            if (mega != null) return
            pendingVerifications.addLast(
                Verification(dimension, chunkX, chunkZ, System.currentTimeMillis(), ticks + config.verifyDelayTicks))
        }

        override fun trigger() {
            ticks++
            val now = System.currentTimeMillis()
            while (pendingVerifications.isNotEmpty() && pendingVerifications.first().dueTick <= ticks) {
                verify(pendingVerifications.removeFirst())
            }
            if (mega == null) sweepWarps(now)
        }

        override fun reindex(dimension: Int) {
            if (mega != null) return
            if (config.maxAgeDays <= 0) return
            val data = data() ?: return
            val oldest = System.currentTimeMillis() - config.maxAgeDays * 86_400_000L
            for (ref in data.refsIn(dimension).toList()) {
                if (data.record(ref)!!.reportedAtMs < oldest) data.remove(ref)
            }
        }

        override fun refreshDimensionIndex(dimension: Int) {
            mega?.hydrate(dimension)
        }
    }

    /** Binds the index to [server]: listens to its worlds and, on a mega deployment, greets the mega shops service. */
    fun start(server: MinecraftServer) {
        this.server = server
        config = try {
            ExpansionMod.configPath.resolve("shops.json").toFile().reader(Charsets.UTF_8).use { Gson().fromJson(it, Data::class.java) } ?: Data()
        } catch (_: Exception) {
            Data()
        }
        mega = null
        megaRecords.clear()
        pendingVerifications.clear()
        MinecraftForge.EVENT_BUS.register(ShopsListener(hooks))
        MinecraftForge.EVENT_BUS.register(PrefsSync())
        if (MegaServerSupport.isEnabled()) {
            val api = Api.shops()
            api.hello(1).whenComplete(HelloReplyHandler(server, api))
        }
    }

    fun installMega(server: MinecraftServer, api: ShopsApi, ready: ShopsHello) {
        log.info("Shops use the mega index (protocol {})", ready.protocolVersion)
        val backend = MegaShopsBackend(server, api)
        mega = backend
        pendingVerifications.clear()
        for (world in server.field_71305_c) backend.hydrate(world.field_73011_w.dimension)
    }

    fun onHydrated(slot: Int, list: List<ShopRecord>) {
        megaRecords.keys.removeIf(DimensionFilter(linkedSetOf(slot))::matches)
        for (record in list) megaRecords[record.ref] = record
    }

    fun onHydrationFailed(slot: Int, e: Throwable) {
        warnRateLimited("hydrate", "the shops of dimension $slot could not be loaded from the shops service: $e")
    }

    fun onForwarded(outcome: ShopReportOutcome) {
        if (outcome.isFailed) warnRateLimited("report", "a shop report could not be forwarded to the shops service.")
        if (outcome.refusedAtCapacity > 0) {
            warnRateLimited("capacity", "the shops service is full and refused ${outcome.refusedAtCapacity} shops.")
        }
        for (dimension in outcome.fencedDimensions) hooks.refreshDimensionIndex(dimension)
    }

    /** A trade block reports its shop: the record is created or updated, and forwarded on a mega deployment. */
    fun onReport(world: World, pos: BlockPos, report: TradeBlockReport, trades: List<TradeRecord>) {
        val ref = ShopRef(world.field_73011_w.dimension, pos.func_177986_g())
        val now = System.currentTimeMillis()
        val backend = mega
        if (backend != null) {
            val record = megaRecords[ref] ?: ShopRecord(ref)
            ShopRecordUpdater(report, trades, AtomicReference(record.flags), now, true)(record)
            megaRecords[ref] = record
            backend.report(listOf(record))
            return
        }
        val data = data() ?: return
        var record = ShopLookup(data)(ref)
        if (record == null) {
            if (data.records().size >= config.maxIndexedShops) {
                warnRateLimited("capacity", "the shop index holds ${config.maxIndexedShops} shops and refused a new one.")
                return
            }
            record = ShopRecord(ref)
        }
        if (record.ownerName != report.ownerName) OwnerAssigner(report.ownerName)(record)
        val changed = record.trades != trades
        ShopRecordUpdater(report, trades, AtomicReference(record.flags), now, changed)(record)
        data.put(record)
    }

    fun onRequest(player: EntityPlayerMP, index: Byte) {
        val backend = mega
        when (index.toInt()) {
            0 -> {
                val send = AnnotationSender(player)
                if (backend != null) backend.annotations().whenComplete { totals, e -> send(totals, e) }
                else send(localTotals(), null)
            }
            1 -> {
                val send = SampleDrawnCallback(player)
                if (config.exploreSampleSize <= 0) send(emptyList(), null)
                else if (backend != null) backend.sample(config.exploreSampleSize).whenComplete { cards, e ->
                    val now = System.currentTimeMillis()
                    send(cards?.map(::withWarp)?.filter { now >= it.unavailableUntilMs && it.trades.isNotEmpty() && (it.warp != null || !localWarps.available) }, e)
                }
                else send(localSample(), null)
            }
        }
    }

    /** The servable shops that sell and that buy the queried item (a pair query: paid with its second item), as a [ShopStateMessage]. */
    fun onQuery(player: EntityPlayerMP, query: KeyPairMessage) {
        val key = query.first ?: return
        val counter: (ItemKey2) -> Boolean = when (query.kind) {
            KeyPairMessage.KIND_BASIC -> { _ -> true }
            KeyPairMessage.KIND_PAIR -> { other -> other == query.second }
            else -> { _ -> false }
        }
        val now = System.currentTimeMillis()
        val scope = QueryScope()
        val records = if (mega != null) megaRecords.values else data()?.records() ?: emptyList()
        val selling = ArrayList<ShopAnswerCard>()
        val buying = ArrayList<ShopAnswerCard>()
        for (record in records) {
            if (!record.isServable(now)) continue
            val sells = record.trades.filter { it.sells == key && counter(it.buys) }
            val buys = record.trades.filter { it.buys == key && counter(it.sells) }
            if (sells.isEmpty() && buys.isEmpty()) continue
            val warp = if (mega != null) nearestWarp(record.ref, scope) else refreshWarp(record, scope)
            if (warp == null && localWarps.available) continue
            if (sells.isNotEmpty()) selling.add(answerCardOf(record, warp, sells))
            if (buys.isNotEmpty()) buying.add(answerCardOf(record, warp, buys))
        }
        val max = config.maxShopsPerSection
        val budget = intArrayOf(ShopStateMessage.MAX_PAYLOAD)
        val (sellViews, sellCut) = viewsOf(selling.take(max), now, budget)
        val (buyViews, buyCut) = viewsOf(buying.take(max), now, budget)
        send(player, ShopStateMessage(key, selling.size > max || sellCut, buying.size > max || buyCut, sellViews, buyViews))
    }

    /** Applies one edit of the player's shop preferences and stores them. */
    fun onPrefsEdit(player: EntityPlayerMP, message: PayloadMessage) {
        val server = server ?: return
        val type = message.type ?: return
        val store = ShopPrefsData.of(server)
        val id = player.func_110124_au()
        val p = store.prefsOf(id)
        val text = message.text ?: ""
        val shop = message.payloadA
        val bulk = message.payloadB
        val pair = message.payloadC
        if (type.isFavOrIgnore && !ShopPrefsCodec.isValidString(text)) return
        if (type.isSearchFavShops && (shop == null || !ShopPrefsCodec.isValidItemRef(shop.category) || !shop.matchesMode())) return
        if (type.isSearchFavBulk && (bulk == null || !ShopPrefsCodec.isValidItemPair(bulk))) return
        if (type.isIgnorePair && (pair == null || !ShopPrefsCodec.isValidTrade(pair))) return
        store.put(id, MarketPrefs(
            favouriteTraders = edited(p.favouriteTraders, type, FavoriteListAction.FAV_ADD, FavoriteListAction.FAV_REMOVE, text, 30),
            ignoredWarps = edited(p.ignoredWarps, type, FavoriteListAction.IGNORE_ADD, FavoriteListAction.IGNORE_REMOVE, text, 50),
            savedShopSearches = edited(p.savedShopSearches, type, FavoriteListAction.SEARCH_FAV_ADD_SHOPS, FavoriteListAction.SEARCH_FAV_REMOVE_SHOPS, shop, 10),
            recentShopSearches = if (type == FavoriteListAction.RECENT_SHOPS) recent(p.recentShopSearches, shop!!, 5) else p.recentShopSearches,
            savedBulkSearches = edited(p.savedBulkSearches, type, FavoriteListAction.SEARCH_FAV_ADD_BULK, FavoriteListAction.SEARCH_FAV_REMOVE_BULK, bulk, 10),
            recentBulkSearches = if (type == FavoriteListAction.RECENT_BULK) recent(p.recentBulkSearches, bulk!!, 5) else p.recentBulkSearches,
            ignoredOwners = edited(p.ignoredOwners, type, FavoriteListAction.IGNORE_OWNER_ADD, FavoriteListAction.IGNORE_OWNER_REMOVE, text, 50),
            ignoredPairs = edited<CursorPair>(p.ignoredPairs, type, FavoriteListAction.IGNORE_PAIR_ADD, FavoriteListAction.IGNORE_PAIR_REMOVE, pair, p.ignoredPairsCap),
            ignoredPairsCap = p.ignoredPairsCap,
        ))
    }

    /** Sends a player its stored shop preferences when it logs in. */
    class PrefsSync {
        @SubscribeEvent
        fun onLogin(event: PlayerEvent.PlayerLoggedInEvent) {
            val player = event.player as? EntityPlayerMP ?: return
            val server = server ?: return
            send(player, ShopSyncMessage(ShopPrefsData.of(server).prefsOf(player.func_110124_au())))
        }
    }

    /** [list] with [value] added (while under [cap]) or removed, when [type] is [add] or [remove]. */
    private fun <T> edited(list: List<T>, type: FavoriteListAction, add: FavoriteListAction, remove: FavoriteListAction, value: T?, cap: Int): List<T> =
        when {
            value == null -> list
            type == add && value !in list && list.size < cap -> list + value
            type == remove -> list - value
            else -> list
        }

    /** [list] with [value] moved to the front, cut to [cap]. */
    private fun <T> recent(list: List<T>, value: T, cap: Int): List<T> = (listOf(value) + (list - value)).take(cap)

    fun onTeleport(player: EntityPlayerMP, dimension: Int, pos: Long, id: String) {
        val result = teleport(player, ShopRef(dimension, pos), id)
        send(player, WarpResultMessage(result, dimension, pos))
    }

    private fun teleport(player: EntityPlayerMP, ref: ShopRef, id: String): WarpResultMessage.Result {
        val now = System.currentTimeMillis()
        if (mega != null) {
            val record = megaRecords[ref]
            if (record != null && !record.isServable(now)) return WarpResultMessage.Result.UNAVAILABLE
            if (!WARP_NAME.matches(id)) return WarpResultMessage.Result.NO_SUCH_WARP
            val command = String.format(config.teleportCommand.removePrefix("/"), id)
            val code = PlayerCommandRunner(player.field_71133_b, player)(command)
            return if (code > 0) WarpResultMessage.Result.OK else WarpResultMessage.Result.DENIED
        }
        val record = data()?.record(ref) ?: return WarpResultMessage.Result.NO_SUCH_WARP
        if (!record.isServable(now)) return WarpResultMessage.Result.UNAVAILABLE
        val warp = refreshWarp(record, QueryScope()) ?: return WarpResultMessage.Result.NO_SUCH_WARP
        if (warp.name != id) return WarpResultMessage.Result.REFUSED_STALE
        return WarpsPresence.teleport(player, warp.name)
    }

    /** The nearest public warp within [Data.warpMaxDistance] of the shop; notes on the record whether there is one. */
    fun refreshWarp(record: ShopRecord, scope: QueryScope): WarpInfo? {
        val warp = nearestWarp(record.ref, scope)
        if (record.isWarpResolvable != (warp != null)) {
            if (warp != null) WarpResolver(record) else SetWarpResolvable(false)(record)
            data()?.func_76185_a()
        }
        return warp
    }

    fun answerCardOf(record: ShopRecord, warp: WarpInfo?, trades: List<TradeRecord>): ShopAnswerCard =
        ShopAnswerCard(record.ref, record.ownerName, record.ownerId, record.transactions, record.flags,
            record.unavailableUntilMs, warp, trades)

    /** The client views of [cards], cut short (partial) once [budget] bytes or the time budget are spent. */
    fun viewsOf(cards: List<ShopAnswerCard>, startedAt: Long, budget: IntArray): Pair<List<Shop>, Boolean> {
        val views = ArrayList<Shop>(cards.size)
        val now = System.currentTimeMillis()
        for (card in cards) {
            if (System.currentTimeMillis() - startedAt > VIEW_TIME_BUDGET_MS) return views to true
            val trades = card.trades.mapIndexed { i, trade ->
                ShopTrade(OreOutput.ofStack(stackOf(trade.buys, trade.buyCount)),
                    OreOutput.ofStack(stackOf(trade.sells, trade.sellCount)), card.unavailableUntilMs, i)
            }
            val warpName = card.warp?.name ?: ""
            val size = 34 + 3 * (card.ownerName.length + warpName.length) + 48 * trades.size
            if (size > budget[0]) return views to true
            budget[0] -= size
            val seconds = ((card.unavailableUntilMs - now + 999) / 1000).coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
            views.add(Shop(card.ref.dimension, card.ref.pos, card.ownerName, warpName, card.transactions, card.flags, seconds, trades))
        }
        return views to false
    }

    fun send(player: EntityPlayerMP, message: IMessage) {
        PacketHandler.network.sendTo(message, player)
    }

    fun warnRateLimited(key: String, message: String) {
        val now = System.currentTimeMillis()
        val last = warnedAt[key]
        if (last != null && now - last < WARN_INTERVAL_MS) return
        warnedAt[key] = now
        log.warn("Shop index: {}", message)
    }

    private fun data(): ShopsWorldData? = server?.let { ShopsWorldDataAccess.worldData(it) }

    private fun stackOf(key: ItemKey2, count: Int): ItemStack {
        val item = Item.func_111206_d(key.itemId) ?: return ItemStack.field_190927_a
        return ItemStack(item, count, key.meta)
    }

    private fun nearestWarp(ref: ShopRef, scope: QueryScope): WarpInfo? {
        val pos = BlockPos.func_177969_a(ref.pos)
        val max = config.warpMaxDistance.toLong() * config.warpMaxDistance
        return scope.warps.filter { it.dimension == ref.dimension }
            .map { it to distanceSq(pos, it) }
            .filter { it.second <= max }
            .minByOrNull { it.second }?.first
    }

    private fun distanceSq(pos: BlockPos, warp: WarpInfo): Long {
        val dx = (pos.func_177958_n() - warp.x).toLong()
        val dy = (pos.func_177956_o() - warp.y).toLong()
        val dz = (pos.func_177952_p() - warp.z).toLong()
        return dx * dx + dy * dy + dz * dz
    }

    private fun withWarp(card: ShopAnswerCard): ShopAnswerCard = card.copy(warp = nearestWarp(card.ref, QueryScope()))

    /** Per item: how many servable shops with a warp sell it ([0]) and buy it ([1]). */
    private fun localTotals(): Map<ItemKey2, IntArray> {
        val data = data() ?: return emptyMap()
        val now = System.currentTimeMillis()
        val scope = QueryScope()
        val totals = LinkedHashMap<ItemKey2, IntArray>()
        for (record in data.records()) {
            if (!record.isServable(now) || record.trades.isEmpty()) continue
            if (refreshWarp(record, scope) == null && localWarps.available) continue
            for (key in record.trades.map { it.sells }.toSet()) totals.getOrPut(key) { IntArray(2) }[0]++
            for (key in record.trades.map { it.buys }.toSet()) totals.getOrPut(key) { IntArray(2) }[1]++
        }
        return totals
    }

    private fun localSample(): List<ShopAnswerCard> {
        val data = data() ?: return emptyList()
        val lookup = ShopCardLookup(data, System.currentTimeMillis(), config.exploreTradesPerShop, QueryScope())
        val cards = ArrayList<ShopAnswerCard>(config.exploreSampleSize)
        for (ref in data.records().map { it.ref }.shuffled()) {
            lookup(ref)?.let { cards.add(it) }
            if (cards.size >= config.exploreSampleSize) break
        }
        return cards
    }

    /** Prunes the records of a loaded chunk that were not re-reported within the grace period. */
    private fun verify(verification: Verification) {
        val data = data() ?: return
        for (ref in data.refsIn(verification.dimension).toList()) {
            val pos = BlockPos.func_177969_a(ref.pos)
            if (pos.func_177958_n() shr 4 != verification.chunkX || pos.func_177952_p() shr 4 != verification.chunkZ) continue
            if (data.record(ref)!!.lastVerifiedMs < verification.loadedAtMs) data.remove(ref)
        }
    }

    /** Re-resolves the warps of up to [Data.warpSweepPerTick] records per tick. */
    private fun sweepWarps(now: Long) {
        val data = data() ?: return
        if (!localWarps.available) return
        val scope = QueryScope()
        repeat(config.warpSweepPerTick) {
            val iterator = sweep?.takeIf { it.hasNext() } ?: data.records().toList().iterator().also { sweep = it }
            if (!iterator.hasNext()) return
            val record = iterator.next()
            if (record.isServable(now)) refreshWarp(record, scope)
        }
    }
}
