package su.selleria.borealisexpansion.shops

import java.util.UUID

/** One shop as answered to a query: where it is, whose it is, its nearest warp and its trades. */
data class ShopAnswerCard(
    val ref: ShopRef,
    val ownerName: String,
    val ownerId: UUID?,
    val transactions: Long,
    val flags: Int,
    val unavailableUntilMs: Long,
    val warp: WarpInfo?,
    val trades: List<TradeRecord>,
)
