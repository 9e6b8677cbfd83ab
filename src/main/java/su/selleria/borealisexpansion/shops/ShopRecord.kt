package su.selleria.borealisexpansion.shops

import java.util.UUID

/** One indexed shop. */
class ShopRecord(val ref: ShopRef) {
    var providerId: String = ""
    var ownerName: String = ""
    var ownerId: UUID? = null
    var trades: List<TradeRecord> = emptyList()
    var transactions: Long = 0
    var flags: Int = 0
    var unavailableUntilMs: Long = 0
    var reportedAtMs: Long = 0
    var lastVerifiedMs: Long = 0
    var generation: Int = 0
    var isWarpResolvable: Boolean = false

    /** A shop is served while it is not inside an unavailability window. */
    fun isServable(now: Long): Boolean = now >= unavailableUntilMs
}
