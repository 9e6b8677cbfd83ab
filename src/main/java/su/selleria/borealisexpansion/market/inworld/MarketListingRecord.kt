package su.selleria.borealisexpansion.market.inworld

import java.util.UUID
import unnamed.ItemKey2
import unnamed.ListingRow
import unnamed.TradeLimits

/**
 * One listing of the in-world market: gives [giveCount] for [wantCount], [remaining] still open,
 * [queuePos] its place among listings of the same rate; [owner] offers [give] for [want].
 */
class MarketListingRecord(
    val id: Long,
    val giveCount: Long,
    val wantCount: Long,
    var remaining: Long,
    val queuePos: Long,
    val owner: UUID,
    val give: ItemKey2,
    val want: ItemKey2,
    val createdAt: Long,
    var state: TradeLimits.OrderState,
) {
    /** The listing as the wire carries it. */
    fun toView(): ListingRow = ListingRow(id, give, giveCount, want, wantCount, remaining, createdAt)
}
