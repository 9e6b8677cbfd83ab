/*
 * Queues a listing id as a due arrival when it is among the backend's initiators, then notifies
 * its seller whether or not it was queued.
 */
package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class ArrivalNotifier(private val backend: MegaMarketBackend) : (UUID) -> Unit {
    override fun invoke(listingId: UUID) {
        if (listingId in backend.initiators) backend.arrivalsDue.add(listingId)
        backend.notifySeller(listingId)
    }
}
