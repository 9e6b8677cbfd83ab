/*
 * A callback that completes a future of listing rows from a sample answer. An error completes it
 * with an empty list and is logged at debug when the backend reports it unimplemented, and as a
 * warning otherwise. A null listing list also gives an empty list; otherwise the views are mapped
 * to rows.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketListingView

import java.util.concurrent.CompletableFuture

import su.selleria.borealisexpansion.market.mega.MegaMappers
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class SampleResult(
    private val error: Throwable?,
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<List<ListingRow>>,
    private val listings: List<MarketListingView>?,
) : () -> Unit {

    override fun invoke() {
        if (error != null) {
            if (backend.isUnimplemented(error)) {
                ExpansionMod.logger.debug("Market service does not serve sampleListings; the explore sample is empty")
            } else {
                ExpansionMod.logger.warn("Market service sampleListings failed", error)
            }
            // The future is completed on every path, so anyone waiting on it is released even when
            // the call fails.
            future.complete(emptyList())
            return
        }
        if (listings == null) {
            future.complete(emptyList())
            return
        }
        future.complete(MegaMappers.listingViews(listings))
    }
}

/** The sample answer's continuation, as [ResultHandler] names it. */
internal typealias DeliverTask = SampleResult
