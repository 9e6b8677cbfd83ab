package su.selleria.borealisexpansion.market.inworld

import java.util.UUID
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.world.storage.WorldSavedData
import unnamed.ItemAmount
import unnamed.ItemKey2
import unnamed.LedgerStore
import unnamed.LogEntry
import unnamed.TradeLimits

/**
 * The in-world market's saved data, kept in the overworld's MapStorage under "borealisexpansion_market": the book by
 * item pair, the items waiting for their owners (the claims), the money intents and each player's finished trades.
 */
class MarketWorldData(name: String = "borealisexpansion_market") : WorldSavedData(name), LedgerStore {
    /** The listings per (give, want) pair, in the order they were made. */
    val book = LinkedHashMap<Pair<ItemKey2, ItemKey2>, List<MarketListingRecord>>()
    val claims = HashMap<UUID, LinkedHashMap<ItemKey2, Long>>()
    val intents = LinkedHashMap<UUID, MoneyIntentRecord>()
    val log = HashMap<UUID, List<LogEntry>>()
    var nextId = 1L
    var nextQueuePos = 0L

    /** Checks that the loaded data can be used: every listing sits under its own pair. */
    fun assertLoadable() {
        for ((pair, records) in book) check(records.all { it.give to it.want == pair }) { "market listing under a wrong pair" }
    }

    /** Prepares the loaded data for use: new listing ids and queue places follow the loaded ones. */
    fun afterLoad() {
        val all = book.values.flatten()
        nextId = maxOf(nextId, (all.maxOfOrNull { it.id } ?: 0L) + 1)
        nextQueuePos = maxOf(nextQueuePos, (all.maxOfOrNull { it.queuePos } ?: -1L) + 1)
    }

    fun record(id: Long): MarketListingRecord? = book.values.firstNotNullOfOrNull { list -> list.firstOrNull { it.id == id } }

    fun add(record: MarketListingRecord) {
        val pair = record.give to record.want
        book[pair] = (book[pair] ?: emptyList()) + record
        func_76185_a()
    }

    fun remove(record: MarketListingRecord) {
        val pair = record.give to record.want
        val left = (book[pair] ?: emptyList()) - record
        if (left.isEmpty()) book.remove(pair) else book[pair] = left
        func_76185_a()
    }

    /** Adds [amount] of [key] to what waits for [owner]. */
    fun claim(owner: UUID, key: ItemKey2, amount: Long) {
        if (amount <= 0L) return
        val owed = claims.getOrPut(owner) { LinkedHashMap() }
        owed[key] = (owed[key] ?: 0L) + amount
        func_76185_a()
    }

    fun addLog(player: UUID, entry: LogEntry) {
        log[player] = ((log[player] ?: emptyList()) + entry).takeLast(LOG_SIZE)
        func_76185_a()
    }

    override fun findEntries(owner: UUID): List<ItemAmount> =
        claims[owner]?.map { (key, amount) -> ItemAmount(key, amount) } ?: emptyList()

    override fun consume(owner: UUID, key: ItemKey2, amount: Long): Long {
        val owed = claims[owner] ?: return 0L
        val taken = minOf(amount, owed[key] ?: 0L).coerceAtLeast(0L)
        val left = (owed[key] ?: 0L) - taken
        if (left > 0L) owed[key] = left else owed.remove(key)
        if (owed.isEmpty()) claims.remove(owner)
        func_76185_a()
        return taken
    }

    /** The in-world ledger keeps no pool per item: what a delivery took has left the market. */
    override fun refund(key: ItemKey2, amount: Long) {}

    override fun func_76184_a(nbt: NBTTagCompound) {
        book.clear()
        claims.clear()
        intents.clear()
        log.clear()
        nextId = nbt.func_74763_f("nextId").coerceAtLeast(1L)
        nextQueuePos = nbt.func_74763_f("nextQueuePos")
        val listings = nbt.func_150295_c("listings", 10)
        for (i in 0 until listings.func_74745_c()) {
            val t = listings.func_150305_b(i)
            add(
                MarketListingRecord(
                    t.func_74763_f("id"), t.func_74763_f("giveCount"), t.func_74763_f("wantCount"), t.func_74763_f("remaining"),
                    t.func_74763_f("queuePos"), UUID.fromString(t.func_74779_i("owner")), readKey(t, "give"), readKey(t, "want"),
                    t.func_74763_f("createdAt"),
                    TradeLimits.OrderState.fromCode(t.func_74771_c("state")) ?: TradeLimits.OrderState.ACTIVE,
                ),
            )
        }
        val owed = nbt.func_150295_c("claims", 10)
        for (i in 0 until owed.func_74745_c()) {
            val t = owed.func_150305_b(i)
            claim(UUID.fromString(t.func_74779_i("owner")), readKey(t, "item"), t.func_74763_f("amount"))
        }
        val money = nbt.func_150295_c("intents", 10)
        for (i in 0 until money.func_74745_c()) {
            val t = money.func_150305_b(i)
            intents[UUID.fromString(t.func_74779_i("id"))] =
                MoneyIntentRecord(IntentState.BY_ID.getOrElse(t.func_74771_c("state").toInt()) { IntentState.AMBIGUOUS }, t.func_74763_f("created"))
        }
        val trades = nbt.func_150295_c("log", 10)
        for (i in 0 until trades.func_74745_c()) {
            val t = trades.func_150305_b(i)
            addLog(
                UUID.fromString(t.func_74779_i("player")),
                LogEntry(readKey(t, "sold"), t.func_74763_f("soldCount"), readKey(t, "received"), t.func_74763_f("receivedCount"), t.func_74763_f("time")),
            )
        }
    }

    override fun func_189551_b(compound: NBTTagCompound): NBTTagCompound {
        compound.func_74772_a("nextId", nextId)
        compound.func_74772_a("nextQueuePos", nextQueuePos)
        compound.func_74782_a("listings", NBTTagList().also { list ->
            for (r in book.values.flatten()) list.func_74742_a(NBTTagCompound().apply {
                func_74772_a("id", r.id)
                func_74772_a("giveCount", r.giveCount)
                func_74772_a("wantCount", r.wantCount)
                func_74772_a("remaining", r.remaining)
                func_74772_a("queuePos", r.queuePos)
                func_74778_a("owner", r.owner.toString())
                writeKey(this, "give", r.give)
                writeKey(this, "want", r.want)
                func_74772_a("createdAt", r.createdAt)
                func_74774_a("state", r.state.code)
            })
        })
        compound.func_74782_a("claims", NBTTagList().also { list ->
            for ((owner, owed) in claims) for ((key, amount) in owed) list.func_74742_a(NBTTagCompound().apply {
                func_74778_a("owner", owner.toString())
                writeKey(this, "item", key)
                func_74772_a("amount", amount)
            })
        })
        compound.func_74782_a("intents", NBTTagList().also { list ->
            for ((id, intent) in intents) list.func_74742_a(NBTTagCompound().apply {
                func_74778_a("id", id.toString())
                func_74774_a("state", intent.state.ordinal.toByte())
                func_74772_a("created", intent.created)
            })
        })
        compound.func_74782_a("log", NBTTagList().also { list ->
            for ((player, entries) in log) for (e in entries) list.func_74742_a(NBTTagCompound().apply {
                func_74778_a("player", player.toString())
                writeKey(this, "sold", e.soldKey)
                func_74772_a("soldCount", e.soldCount)
                writeKey(this, "received", e.receivedKey)
                func_74772_a("receivedCount", e.receivedCount)
                func_74772_a("time", e.time)
            })
        })
        return compound
    }

    private fun writeKey(tag: NBTTagCompound, name: String, key: ItemKey2) {
        tag.func_74778_a(name, key.itemId)
        tag.func_74768_a(name + "Meta", key.meta)
    }

    private fun readKey(tag: NBTTagCompound, name: String) = ItemKey2(tag.func_74779_i(name), tag.func_74762_e(name + "Meta"))

    private companion object {
        const val LOG_SIZE = 100
    }
}
