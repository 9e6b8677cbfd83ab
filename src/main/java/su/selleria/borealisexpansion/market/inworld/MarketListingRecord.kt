package su.selleria.borealisexpansion.market.inworld

/**
 * One listing of the in-world market: gives [giveCount] for [wantCount], [remaining] still open,
 * [queuePos] its place among listings of the same rate.
 */
class MarketListingRecord(
    val id: Long,
    val giveCount: Long,
    val wantCount: Long,
    var remaining: Long,
    val queuePos: Long,
)
