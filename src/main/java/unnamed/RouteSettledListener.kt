package unnamed

import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import java.util.UUID

/**
 * Reports a settled route to the backend's route tracker, stamped with the current time.
 */
private class RouteSettledListener(
    private val backend: MegaMarketBackend,
) : (UUID, UUID?, Boolean) -> Unit {

    override fun invoke(serverId: UUID, routeId: UUID?, success: Boolean) {
        // The timestamp is taken when this runs, and a null routeId is passed through.
        backend.onRouteTracker.settled(serverId, routeId, success, System.currentTimeMillis())
    }
}
