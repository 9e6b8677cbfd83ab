/*
 * Forwards market stream events to the sinks held by the backend. Listing and chip deltas are
 * mapped first and dropped when no sink is set or the mapper returns null. Listing deltas then fan
 * out to viewers through the subscriptions. When the stream becomes ready, each current viewer is
 * re-synced.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketChipDelta
import gg.borealis.megaserver.api.market.MarketCompletedOrder
import gg.borealis.megaserver.api.market.MarketListingDelta
import gg.borealis.megaserver.api.market.MarketStreamListener
import java.util.UUID
import su.selleria.borealisexpansion.market.mega.MegaChipMappers
import su.selleria.borealisexpansion.market.mega.MegaMappers
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

class MegaMarketStreamListener(private val backend: MegaMarketBackend) : MarketStreamListener {

    override fun onStreamReady() {
        val viewers = backend.subscriptions.viewers()
        // With no subscribed viewers, neither the log line nor any re-sync happens.
        if (viewers.isEmpty()) return
        ExpansionMod.logger.debug("Market stream ready; re-syncing {} viewer(s)", viewers.size)
        for (uuid in viewers) backend.resync(uuid)
    }

    override fun onListingDelta(delta: MarketListingDelta) {
        // Skips mapping entirely while no delta sink is registered.
        val sink = backend.deltaSink ?: return
        val mapped = MegaMappers.listingDelta(delta) ?: return
        backend.subscriptions.fanOut(mapped, sink)
    }

    override fun onTradeEvent(seller: UUID, entry: MarketCompletedOrder) {
        backend.tradeSink?.invoke(seller, MegaMappers.completedOrder(entry))
    }

    override fun onSellerStateChanged(players: List<UUID>) {
        val sink = backend.sellerSink ?: return
        players.forEach(sink)
    }

    override fun onChipListingDelta(delta: MarketChipDelta) {
        val sink = backend.chipDeltaSink ?: return
        val mapped = MegaChipMappers.delta(delta) ?: return
        sink(mapped)
    }

    override fun onChipResync() {
        backend.chipResyncSink?.invoke()
    }
}
