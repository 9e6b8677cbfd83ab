package unnamed

import java.util.UUID

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.inworld.InWorldMarketBackend

/**
 * Sends [player] a [MarketSnapshotMessage] built from the given account info.
 * At most 32 items are included; the full item count is sent along.
 */
internal class MarketSnapshotSender(
    private val player: EntityPlayerMP,
    private val items: List<MarketListingEntry>,
    private val deltas: List<MarketListingChange>,
    private val backend: InWorldMarketBackend,
    private val uuid: UUID,
) : (MarketAccountInfo) -> Unit {
    override fun invoke(info: MarketAccountInfo) {
        // pageHint carries the full item count while items is capped at 32, so 50 entries send 32
        // items with pageHint 50; activeCount is queried from the backend on every call.
        MarketService.send(
            player, MarketSnapshotMessage(
                nextCommission = info.nextCommission,
                balance = info.balance,
                pageHint = items.size,
                deltas = deltas,
                items = items.take(32),
                activeCount = backend.countListings(uuid),
                claims = info.claims,
            )
        )
    }
}
