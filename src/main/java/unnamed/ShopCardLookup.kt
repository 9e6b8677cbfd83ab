package unnamed

import su.selleria.borealisexpansion.shops.ShopAnswerCard
import su.selleria.borealisexpansion.shops.ShopIndexService
import su.selleria.borealisexpansion.shops.ShopRef
import su.selleria.borealisexpansion.shops.ShopsWorldData

/**
 * Builds the answer card for a servable shop, with at most [limit] trades.
 */
internal class ShopCardLookup(
    private val shopsData: ShopsWorldData,
    private val time: Long,
    private val limit: Int,
    private val scope: ShopIndexService.QueryScope,
) : (ShopRef) -> ShopAnswerCard? {
    override operator fun invoke(ref: ShopRef): ShopAnswerCard? {
        val record = shopsData.record(ref)
        // An unknown shop, or one not servable at time, gives no card.
        if (record == null || !record.isServable(time)) return null
        // limit must not be negative, since take then throws. A limit of zero leaves no trades and
        // so no card.
        val trades = if (record.trades.size <= limit) record.trades else record.trades.take(limit)
        // refreshWarp runs only when at least one trade remains.
        val warp = if (trades.isEmpty()) null else ShopIndexService.refreshWarp(record, scope)
        // Without a warp, a card is only given while local warps are unavailable.
        return if (trades.isNotEmpty() && (warp != null || !ShopIndexService.localWarps.available))
            ShopIndexService.answerCardOf(record, warp, trades) else null
    }
}
