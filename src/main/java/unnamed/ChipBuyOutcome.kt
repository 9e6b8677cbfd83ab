package unnamed

import java.util.UUID

/** How a chip purchase ended: bought (with what the buyer receives), or refused. */
sealed class ChipBuyOutcome {
    class Bought(val chipListingId: Long, val sellerId: UUID, val price: Long, val stackNbt: ByteArray) : ChipBuyOutcome()

    class Failed(val reason: MarketRejection) : ChipBuyOutcome()
}
