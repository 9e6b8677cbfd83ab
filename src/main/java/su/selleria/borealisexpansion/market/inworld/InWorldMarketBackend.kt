package su.selleria.borealisexpansion.market.inworld

import java.time.Instant
import java.util.UUID
import java.util.concurrent.CompletableFuture
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.money.IntentRef
import su.selleria.borealisexpansion.market.money.MoneyGateways
import su.selleria.borealisexpansion.market.money.MoneyResult
import su.selleria.borealisexpansion.market.money.StubMoneyGateway
import su.selleria.borealisexpansion.market.money.WebMoneyGateway
import unnamed.Ambiguous
import unnamed.BookFill
import unnamed.Claim
import unnamed.Declined
import unnamed.DeliveryOutcome
import unnamed.ExpansionMod
import unnamed.InventoryAccessor
import unnamed.InventoryLookup
import unnamed.ItemDelivery
import unnamed.ItemKey2
import unnamed.ListingChange
import unnamed.ListingCreateResult
import unnamed.ListingIdComparator
import unnamed.ListingQuota
import unnamed.ListingRequest
import unnamed.ListingRow
import unnamed.ListingUpdateMapper
import unnamed.LogEntry
import unnamed.MarketJournalLine
import unnamed.MarketRejection
import unnamed.NonEmptyListingFilter
import unnamed.Ok
import unnamed.OrderBook
import unnamed.OwnListing
import unnamed.RatioComparator
import unnamed.Ratios
import unnamed.ServerInventoryLookup
import unnamed.Settlement
import unnamed.SpendAction
import unnamed.ThenByQueuePos
import unnamed.ToListingById
import unnamed.ToListingWithView
import unnamed.TradeLimits
import unnamed.TradeOrderResult
import unnamed.ListingCancelOutcome
import unnamed.WebMoneyLogger

/** The market kept in this server's own world, on [server], in [data]. */
class InWorldMarketBackend(val server: MinecraftServer, val data: MarketWorldData) {
    private val sessionId: UUID = UUID.randomUUID()
    private val lastCreate = HashMap<UUID, Long>()
    private val lastCollect = HashMap<UUID, Long>()

    /** The money balance each player's last payment reported. */
    val balances = HashMap<UUID, Long>()

    /** The player with [uuid] while they are online here, else null. */
    fun online(uuid: UUID): EntityPlayerMP? = server.func_184103_al().func_177451_a(uuid)

    /** Reaches the items of the players on [server]. */
    fun getItemAccess(): InventoryLookup = ServerInventoryLookup(server)

    /** Drops the rate limits kept for a player who left. */
    fun clearOwner(uuid: UUID) {
        lastCreate.remove(uuid)
        lastCollect.remove(uuid)
    }

    /** The open listings of the [give]-for-[want] pair, best rate first, then in the order they came. */
    fun book(give: ItemKey2, want: ItemKey2): List<MarketListingRecord> =
        (NonEmptyListingFilter(data.book)(give to want) ?: emptyList())
            .filter { it.state == TradeLimits.OrderState.ACTIVE && it.remaining > 0L }
            .sortedWith(ORDER)

    /** The open listings of every pair that trades [key], or of every pair when [key] is null. */
    fun rows(key: ItemKey2?): List<ListingRow> = data.book.keys.toList()
        .filter { key == null || it.first == key || it.second == key }
        .flatMap { book(it.first, it.second).map(MarketListingRecord::toView) }

    /** An explore sample: up to exploreSamplePairs pairs at random, each with its exploreListingsPerPair best listings. */
    fun sample(): List<ListingRow> {
        val settings = MarketConfig.data
        return data.book.keys.map { book(it.first, it.second) }.filter { it.isNotEmpty() }.shuffled()
            .take(settings.exploreSamplePairs.coerceAtLeast(1))
            .flatMap { it.take(settings.exploreListingsPerPair.coerceAtLeast(1)).map(MarketListingRecord::toView) }
    }

    fun countListings(uuid: UUID): Int = data.book.values.sumOf { list -> list.count { it.owner == uuid && it.state.isLive() } }

    /** The commission of [uuid]'s next listing: commissionStep * (floor(n / commissionStepEvery) + 1) for n active listings. */
    fun nextCommission(uuid: UUID): Long {
        val settings = MarketConfig.data
        if (settings.commissionStep <= 0L) return 0L
        return settings.commissionStep * (countListings(uuid) / settings.commissionStepEvery.coerceAtLeast(1) + 1)
    }

    fun ownListings(uuid: UUID): List<OwnListing> = data.book.values.flatten().filter { it.owner == uuid }
        .sortedBy { it.id }.map { OwnListing(it.toView().toListingQuota(), it.state) }

    fun logOf(uuid: UUID): List<LogEntry> = (data.log[uuid] ?: emptyList()).asReversed()

    fun claimsOf(uuid: UUID): List<Claim> = data.findEntries(uuid).map { Claim(it.item, it.amount) }

    /** Takes the give items from the player and charges the commission; the listing opens once the money is settled. */
    fun createListing(uuid: UUID, request: ListingRequest): CompletableFuture<ListingCreateResult> {
        val settings = MarketConfig.data
        val now = System.currentTimeMillis()
        val escrow = getItemAccess().findEscrow(uuid)
        val rejection = when {
            escrow == null -> MarketRejection.GENERIC
            request.give == request.want -> MarketRejection.SAME_ITEM
            request.giveCount <= 0L || request.wantCount <= 0L ||
                request.giveCount > settings.maxListingCount || request.wantCount > settings.maxListingCount -> MarketRejection.BAD_COUNT
            now - (lastCreate[uuid] ?: Long.MIN_VALUE / 2) < settings.createCooldownMs -> MarketRejection.RATE_LIMITED
            countListings(uuid) >= settings.activeListingCap -> MarketRejection.GENERIC
            escrow.simulateExtract(request.give, request.giveCount) < request.giveCount -> MarketRejection.NOT_ENOUGH_ITEMS
            else -> null
        }
        if (rejection != null) return CompletableFuture.completedFuture(ListingCreateResult.Rejected(rejection))
        lastCreate[uuid] = now
        val cost = nextCommission(uuid)
        escrow!!.extract(request.give, request.giveCount)
        val record = MarketListingRecord(
            data.nextId++, request.giveCount, request.wantCount, request.giveCount, data.nextQueuePos++, uuid,
            request.give, request.want, now, TradeLimits.OrderState.PENDING_ACTIVATION,
        )
        data.add(record)
        val ref = IntentRef(IntentOp.COMMISSION, record.id, UUID.randomUUID())
        val intent = MoneyIntentRecord(IntentState.PENDING, now)
        data.intents[ref.intentId] = intent
        val answer = CompletableFuture<ListingCreateResult>()
        MarketService.onServerThread(charge(uuid, cost, ref), "commission") { money: MoneyResult ->
            answer.complete(settle(record, ref, intent, money, cost))
        }
        return answer
    }

    private fun charge(uuid: UUID, amount: Long, ref: IntentRef): CompletableFuture<MoneyResult> {
        if (amount <= 0L) return CompletableFuture.completedFuture(Ok(null))
        if (MarketConfig.moneyMode == "API") {
            val spend = SpendAction(WebMoneyGateway(WebMoneyLogger), uuid, amount, ref)
            val settings = MoneyGateways.settings()
            return CompletableFuture.supplyAsync {
                try {
                    spend(settings)
                } catch (e: Exception) {
                    ExpansionMod.logger.error("Market money intent {} failed", ref.intentId, e)
                    Ambiguous
                }
            }
        }
        return CompletableFuture.completedFuture(
            when (StubMoneyGateway.configuredMode()) {
                StubMoneyGateway.Mode.FREE -> Ok(null)
                StubMoneyGateway.Mode.DENY -> Declined(MarketRejection.NO_MONEY)
            },
        )
    }

    private fun settle(record: MarketListingRecord, ref: IntentRef, intent: MoneyIntentRecord, money: MoneyResult, cost: Long): ListingCreateResult {
        val settlement = when (money) {
            is Ok -> Settlement.COMMIT
            is Declined -> Settlement.RELEASE
            else -> Settlement.PARK
        }
        intent.state = settlement.intentState
        record.state = settlement.listingState
        data.func_76185_a()
        val paid = if (money is Ok && MarketConfig.moneyMode == "API") cost else 0L
        if (money is Ok) money.newBalance?.let { balances[record.owner] = it }
        if (settlement.journalled) {
            ExpansionMod.logger.info(
                MarketJournalLine.formatLine(ref.op, WORLD, sessionId, record.owner, paid, (money as Ok).newBalance ?: 0L, Instant.now()).trimEnd(),
            )
        }
        return when (settlement) {
            Settlement.COMMIT -> {
                publish(record) { ToListingWithView(record)(it).toChange() }
                ListingCreateResult.Created(record.id, paid)
            }
            Settlement.RELEASE -> {
                data.remove(record)
                giveBack(record.owner, record.give, record.remaining)
                ListingCreateResult.Rejected((money as Declined).reason)
            }
            Settlement.PARK -> ListingCreateResult.Ambiguous
        }.also { ExpansionMod.logger.debug("Market listing {} settled {}", record.id, settlement) }
    }

    /**
     * Re-plans a fill of [amount] of [want] on the current [give]-for-[want] book with [BookFill]: when it brings less
     * than the [price] the buyer was quoted, the answer quotes what the listings at the quoted rate still fill; a fill pays the sellers into their claims and puts the
     * bought items into the buyer's claims.
     */
    internal fun fill(buyer: EntityPlayerMP, give: ItemKey2, want: ItemKey2, amount: Long, price: Long): TradeOrderResult {
        val records = book(give, want)
        val levels = records.map { it.toView().toListingQuota() }
        val orderBook = bookOf(levels, give, want) ?: return TradeOrderResult.Rejected(MarketRejection.NO_SUCH_LISTING)
        val plan = when (val planned = BookFill.planFill(orderBook, amount, price)) {
            is BookFill.FillResult.Success -> planned.plan
            is BookFill.FillResult.Rejected -> return when (planned.reason) {
                BookFill.RejectReason.REQUOTE -> {
                    val quoted = levels.filter { it.ratio() >= Ratios.ratio(amount, price) }
                    val requote = bookOf(quoted, give, want)?.let { BookFill.fillPlan(it, amount) }
                    TradeOrderResult.Requote(requote?.quantity ?: 0L, requote?.cost ?: 0L)
                }
                BookFill.RejectReason.EMPTY_BOOK -> TradeOrderResult.Rejected(MarketRejection.NO_SUCH_LISTING)
                else -> TradeOrderResult.Rejected(MarketRejection.BAD_COUNT)
            }
        }
        val uuid = buyer.func_110124_au()
        val purse = getItemAccess().findEscrow(uuid)
        if (purse == null || purse.simulateExtract(want, plan.quantity) < plan.quantity) {
            return TradeOrderResult.Rejected(MarketRejection.NOT_ENOUGH_ITEMS)
        }
        purse.extract(want, plan.quantity)
        val now = System.currentTimeMillis()
        for (order in plan.orders) {
            val record = records.first { it.id == order.order.rank }
            record.remaining -= order.cost
            data.claim(record.owner, want, order.quantity)
            data.addLog(record.owner, LogEntry(give, order.cost, want, order.quantity, now))
            if (record.remaining <= 0L) {
                record.state = TradeLimits.OrderState.FILLED
                data.remove(record)
                publish(record) { ToListingById(record)(it).toChange() }
            } else {
                publish(record, ListingUpdateMapper(record))
            }
            online(record.owner)?.let(MarketService::sendSellerInfo)
        }
        data.claim(uuid, give, plan.cost)
        data.addLog(uuid, LogEntry(want, plan.quantity, give, plan.cost, now))
        val left = book(give, want).map { it.toView().toListingQuota() }
        return TradeOrderResult.Filled(
            plan.quantity, plan.cost,
            left.sumOf { it.remaining / it.tierHigh * it.payStep() }, left.sumOf { it.remaining }, plan,
        )
    }

    /** The [OrderBook] of [levels], best first, buying in the best listing's lots; null when there are none. */
    private fun bookOf(levels: List<ListingQuota>, give: ItemKey2, want: ItemKey2): OrderBook? =
        levels.firstOrNull()?.let { OrderBook(levels, it.payStep(), it.tierHigh, give, want) }

    /** Cancels [uuid]'s listing [listingId]: what is left goes back to the owner, into the inventory first. */
    fun cancelListing(uuid: UUID, listingId: Long): ListingCancelOutcome {
        val record = data.record(listingId)?.takeIf { it.state == TradeLimits.OrderState.ACTIVE }
            ?: return ListingCancelOutcome.Rejected(MarketRejection.NO_SUCH_LISTING)
        if (record.owner != uuid) return ListingCancelOutcome.Rejected(MarketRejection.NOT_OWNER)
        val returned = record.remaining
        record.remaining = 0L
        record.state = TradeLimits.OrderState.CANCELLED
        data.remove(record)
        publish(record) { ToListingById(record)(it).toChange() }
        val deliveredNow = giveBack(uuid, record.give, returned)
        return ListingCancelOutcome.Completed(listingId, returned, deliveredNow, returned - deliveredNow)
    }

    /** Delivers what waits for [player] into where their items go; what does not fit keeps waiting. */
    fun collect(player: EntityPlayerMP): DeliveryOutcome {
        val uuid = player.func_110124_au()
        val now = System.currentTimeMillis()
        if (now - (lastCollect[uuid] ?: Long.MIN_VALUE / 2) < MarketConfig.data.collectCooldownMs) {
            return DeliveryOutcome.Rejected(MarketRejection.RATE_LIMITED)
        }
        lastCollect[uuid] = now
        val result = ItemDelivery(data).deliver(uuid) { InventoryAccessor(this)().findInventory(uuid) }
        return DeliveryOutcome.Delivered(result.delivered, result.remaining)
    }

    /** Puts [amount] of [key] into [owner]'s inventory while online; the rest waits as a claim. Returns what was put. */
    private fun giveBack(owner: UUID, key: ItemKey2, amount: Long): Long {
        val placed = getItemAccess().findInventory(owner)?.feeFor(key, amount) ?: 0L
        data.claim(owner, key, amount - placed)
        return placed
    }

    /** Tells the viewers of [record]'s pair of its change, made for each viewer's item by [change]. */
    private fun publish(record: MarketListingRecord, change: (ItemKey2) -> ListingChange) {
        for ((viewer, key) in MarketService.subscriptions.viewersOf(record.give, record.want)) MarketService.onDelta(viewer, change(key))
    }

    private companion object {
        val ORDER: Comparator<MarketListingRecord> =
            ThenByQueuePos(RatioComparator<MarketListingRecord>()).thenComparing(ListingIdComparator<MarketListingRecord>())

        /** The ledger's world in journal lines: one in-world market per server. */
        val WORLD: UUID = UUID.nameUUIDFromBytes("borealisexpansion_market".toByteArray())
    }
}
