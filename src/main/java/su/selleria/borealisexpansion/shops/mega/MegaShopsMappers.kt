package su.selleria.borealisexpansion.shops.mega

import gg.borealis.megaserver.api.shops.ShopCard
import gg.borealis.megaserver.api.shops.ShopUpsert
import net.minecraft.util.math.BlockPos
import su.selleria.borealisexpansion.shops.ShopAnswerCard
import su.selleria.borealisexpansion.shops.ShopRecord
import su.selleria.borealisexpansion.shops.ShopRef
import su.selleria.borealisexpansion.shops.TradeRecord
import unnamed.ItemKey2

/** Converts between the mega shops API and the shop index. Items travel as [ItemKey2] strings ("id" or "id#meta"). */
object MegaShopsMappers {

    fun itemKeyFromMega(item: String?): ItemKey2? {
        if (item.isNullOrEmpty()) return null
        val hash = item.lastIndexOf('#')
        if (hash < 0) return ItemKey2(item)
        val meta = item.substring(hash + 1).toIntOrNull() ?: return null
        return ItemKey2(item.substring(0, hash), meta)
    }

    fun cardsFromMega(cards: List<ShopCard>): List<ShopAnswerCard> = cards.map {
        ShopAnswerCard(
            ShopRef(it.dimension, BlockPos(it.x, it.y, it.z).func_177986_g()), it.ownerName, it.ownerId,
            it.transactions, it.flags, it.unavailableUntilMs, null, tradesFromMega(it.trades),
        )
    }

    fun recordFromMega(upsert: ShopUpsert, timestamp: Long): ShopRecord {
        val record = ShopRecord(ShopRef(upsert.dimension, BlockPos(upsert.x, upsert.y, upsert.z).func_177986_g()))
        record.providerId = upsert.providerId
        record.ownerName = upsert.ownerName
        record.ownerId = upsert.ownerId
        record.trades = tradesFromMega(upsert.trades)
        record.transactions = upsert.transactions
        record.flags = upsert.flags
        record.unavailableUntilMs = upsert.unavailableUntilMs
        record.reportedAtMs = upsert.reportedAtMs
        record.lastVerifiedMs = timestamp
        return record
    }

    fun upsertOf(record: ShopRecord): ShopUpsert {
        val pos = BlockPos.func_177969_a(record.ref.pos)
        return ShopUpsert(
            record.ref.dimension, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), record.providerId,
            record.ownerName, record.ownerId, record.transactions, record.flags, record.unavailableUntilMs,
            record.reportedAtMs, record.trades.map { ShopCard.Trade(it.sells.toString(), it.sellCount, it.buys.toString(), it.buyCount) },
        )
    }

    private fun tradesFromMega(trades: List<ShopCard.Trade>): List<TradeRecord> = trades.mapNotNull {
        val sells = itemKeyFromMega(it.sells) ?: return@mapNotNull null
        val buys = itemKeyFromMega(it.buys) ?: return@mapNotNull null
        TradeRecord(sells, it.sellCount, buys, it.buyCount)
    }
}
