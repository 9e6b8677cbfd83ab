/*
 * Takes the listing views or error from a lookup, either of which may be null, and passes both,
 * with the backend and the target future, to a DeliverTask run through the backend's hop.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketListingView
import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

private class ResultHandler(
    private val backend: MegaMarketBackend,
    private val future: CompletableFuture<List<ListingRow>>
) : (List<MarketListingView>?, Throwable?) -> Unit {
    override fun invoke(views: List<MarketListingView>?, error: Throwable?) {
        backend.hop(DeliverTask(error, backend, future, views))
    }
}
