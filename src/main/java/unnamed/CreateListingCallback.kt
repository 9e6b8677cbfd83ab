/*
 * Callback for a create-listing call that keeps the backend, the pending future and the listing
 * context. When a result arrives, it passes that context to the backend's hopAnswering.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CompletableFuture

import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class CreateListingCallback(
	private val backend: MegaMarketBackend,
	private val future: CompletableFuture<CreateListingResult>,
	private val listingId: UUID,
	private val item: ListingRequest,
	private val escrow: Escrow
) : (UUID?, Throwable?) -> Unit {

	private fun onResult(uuid: UUID?, error: Throwable?) {
		// Only the uuid goes into CreateListingAnswer, with the future, backend and listing
		// context. hopAnswering itself gets the "createListing" label and HopAnswerFallback.
		backend.hopAnswering(future, "createListing", HopAnswerFallback, CreateListingAnswer(uuid, future, backend, listingId, item, escrow))
	}

	override fun invoke(p1: UUID?, p2: Throwable?) {
		onResult(p1, p2)
	}
}
