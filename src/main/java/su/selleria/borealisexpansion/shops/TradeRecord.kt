package su.selleria.borealisexpansion.shops

import unnamed.ItemKey2

/** One trade line of a shop: it sells [sellCount] of [sells] for [buyCount] of [buys]. */
data class TradeRecord(val sells: ItemKey2, val sellCount: Int, val buys: ItemKey2, val buyCount: Int)
