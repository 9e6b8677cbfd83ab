package su.selleria.borealisexpansion.shops

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.world.storage.WorldSavedData
import unnamed.ItemKeyCodec

/** The in-world shop index, kept in the overworld's MapStorage. */
class ShopsWorldData(name: String = "borealisexpansion_shops") : WorldSavedData(name) {

    private val records = LinkedHashMap<ShopRef, ShopRecord>()
    private val byDimension = HashMap<Int, MutableSet<ShopRef>>()
    private var indexed = false

    fun record(ref: ShopRef): ShopRecord? = records[ref]

    fun records(): Collection<ShopRecord> = records.values

    fun refsIn(dimension: Int): Set<ShopRef> = byDimension[dimension] ?: emptySet()

    fun put(record: ShopRecord) {
        records[record.ref] = record
        byDimension.getOrPut(record.ref.dimension) { LinkedHashSet() }.add(record.ref)
        func_76185_a()
    }

    fun remove(ref: ShopRef): ShopRecord? {
        val removed = records.remove(ref) ?: return null
        byDimension[ref.dimension]?.remove(ref)
        func_76185_a()
        return removed
    }

    /** Rebuilds the per-dimension index once the records are loaded. */
    fun afterLoad() {
        if (indexed) return
        byDimension.clear()
        for (ref in records.keys) byDimension.getOrPut(ref.dimension) { LinkedHashSet() }.add(ref)
        indexed = true
    }

    override fun func_76184_a(nbt: NBTTagCompound) {
        records.clear()
        val list = nbt.func_150295_c("shops", 10)
        for (i in 0 until list.func_74745_c()) {
            val tag = list.func_150305_b(i)
            val record = ShopRecord(ShopRef(tag.func_74762_e("dim"), tag.func_74763_f("pos")))
            record.providerId = tag.func_74779_i("provider")
            record.ownerName = tag.func_74779_i("owner")
            if (tag.func_186855_b("ownerId")) record.ownerId = tag.func_186857_a("ownerId")
            record.transactions = tag.func_74763_f("transactions")
            record.flags = tag.func_74762_e("flags")
            record.unavailableUntilMs = tag.func_74763_f("unavailableUntil")
            record.reportedAtMs = tag.func_74763_f("reportedAt")
            record.lastVerifiedMs = tag.func_74763_f("lastVerified")
            record.generation = tag.func_74762_e("generation")
            record.isWarpResolvable = tag.func_74767_n("warpResolvable")
            val trades = tag.func_150295_c("trades", 10)
            record.trades = (0 until trades.func_74745_c()).map {
                val t = trades.func_150305_b(it)
                TradeRecord(ItemKeyCodec.fromNbt(t.func_74775_l("sells")), t.func_74762_e("sellCount"),
                    ItemKeyCodec.fromNbt(t.func_74775_l("buys")), t.func_74762_e("buyCount"))
            }
            records[record.ref] = record
        }
        indexed = false
    }

    override fun func_189551_b(compound: NBTTagCompound): NBTTagCompound {
        val list = NBTTagList()
        for (record in records.values) {
            val tag = NBTTagCompound()
            tag.func_74768_a("dim", record.ref.dimension)
            tag.func_74772_a("pos", record.ref.pos)
            tag.func_74778_a("provider", record.providerId)
            tag.func_74778_a("owner", record.ownerName)
            record.ownerId?.let { tag.func_186854_a("ownerId", it) }
            tag.func_74772_a("transactions", record.transactions)
            tag.func_74768_a("flags", record.flags)
            tag.func_74772_a("unavailableUntil", record.unavailableUntilMs)
            tag.func_74772_a("reportedAt", record.reportedAtMs)
            tag.func_74772_a("lastVerified", record.lastVerifiedMs)
            tag.func_74768_a("generation", record.generation)
            tag.func_74757_a("warpResolvable", record.isWarpResolvable)
            val trades = NBTTagList()
            for (trade in record.trades) {
                val t = NBTTagCompound()
                t.func_74782_a("sells", ItemKeyCodec.toNbt(trade.sells))
                t.func_74768_a("sellCount", trade.sellCount)
                t.func_74782_a("buys", ItemKeyCodec.toNbt(trade.buys))
                t.func_74768_a("buyCount", trade.buyCount)
                trades.func_74742_a(t)
            }
            tag.func_74782_a("trades", trades)
            list.func_74742_a(tag)
        }
        compound.func_74782_a("shops", list)
        return compound
    }
}
