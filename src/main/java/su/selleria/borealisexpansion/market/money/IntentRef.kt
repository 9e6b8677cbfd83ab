package su.selleria.borealisexpansion.market.money

import java.util.UUID
import su.selleria.borealisexpansion.market.inworld.IntentOp

/** Names one money intent: what it pays for, the listing it belongs to, and its own id. */
data class IntentRef(val op: IntentOp, val listingId: Long, val intentId: UUID)
