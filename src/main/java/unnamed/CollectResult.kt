/*
 * Turns the counts from a collect attempt into a status, a translation key and an optional detail
 * for display, and decides whether a collect is still needed. forCollect builds results from the
 * counts, and problem wraps a given key. The ON_ROUTE result carries no key, so keyOrDefault picks
 * one from the route source.
 */
package unnamed

private val COLLECT_KEY: String = "gui.borealisexpansion.trading.bulk.own.collect.done"
private val COLLECT_NONE_KEY: String = "gui.borealisexpansion.trading.bulk.own.collect.none"
private val COLLECT_PARTIAL_KEY: String = "gui.borealisexpansion.trading.bulk.own.collect.partial"
private val COLLECT_ONROUTE_KEY: String = "gui.borealisexpansion.trading.bulk.own.collect.onroute"

class CollectResult private constructor(
    private val key: String?,
    val detail: String?,
    val status: CollectStatus,
    val remaining: Int = 0
) {
    /**
     * The stored key wins; only the ON_ROUTE result from forCollect has a null key.
     */
    fun keyOrDefault(withNoNetwork: Boolean, returned: Boolean?): String {
        return key ?: collectKey(
            withNoNetwork,
            returned
        )
    }

    enum class CollectStatus {
        ON_ROUTE, DELIVERED, PROBLEM
    }

    enum class RouteSource {
        NETWORK, INVENTORY, UNKNOWN
    }

    companion object {
        /**
         * The checks run in order. Delivered 0 with 3 on route gives ON_ROUTE; delivered 5 with
         * reserved 0 gives DELIVERED "5"; nothing delivered, reserved or on route gives null;
         * delivered 0 with reserved 2 gives the "none" key; delivered 5 with reserved 2 gives the
         * partial key with detail "2".
         */
        fun forCollect(delivered: Long, reserved: Long, onRouteRemaining: Int): CollectResult? {
            if (delivered <= 0 && onRouteRemaining > 0) return CollectResult(null, null, CollectStatus.ON_ROUTE)
            if (reserved <= 0 && delivered > 0) return CollectResult(
                COLLECT_KEY,
                delivered.toString(),
                CollectStatus.DELIVERED,
                onRouteRemaining.coerceAtLeast(0)
            )
            if (reserved <= 0L) return null
            if (delivered <= 0) return CollectResult(COLLECT_NONE_KEY, null, CollectStatus.PROBLEM)
            return CollectResult(COLLECT_PARTIAL_KEY, reserved.toString(), CollectStatus.PROBLEM)
        }

        fun problem(messageKey: String): CollectResult {
            return CollectResult(messageKey, null, CollectStatus.PROBLEM)
        }

        /**
         * Without the network flag the source is UNKNOWN; a null returned counts as INVENTORY.
         */
        fun sourceOf(withNoNetwork: Boolean, returned: Boolean?): RouteSource {
            if (!withNoNetwork) return RouteSource.UNKNOWN
            return if (returned == true) RouteSource.NETWORK else RouteSource.INVENTORY
        }

        fun collectKey(withNoNetwork: Boolean, returned: Boolean?): String {
            return when (sourceOf(withNoNetwork, returned)) {
                RouteSource.NETWORK -> COLLECT_ONROUTE_KEY
                RouteSource.INVENTORY -> COLLECT_ONROUTE_KEY + ".inventory"
                RouteSource.UNKNOWN -> COLLECT_ONROUTE_KEY + ".unknown"
            }
        }

        fun onRouteKeyFor(withNoNetwork: Boolean, returned: Boolean?): String {
            return when (sourceOf(withNoNetwork, returned)) {
                RouteSource.NETWORK -> "gui.borealisexpansion.trading.bulk.own.onroute"
                RouteSource.INVENTORY -> "gui.borealisexpansion.trading.bulk.own.onroute.inventory"
                RouteSource.UNKNOWN -> "gui.borealisexpansion.trading.bulk.own.onroute.unknown"
            }
        }

        /**
         * ON_ROUTE needs a collect only once claimedRemaining is zero or less. DELIVERED needs one
         * while items are on route or more are claimed than remain, e.g. claimed 4 against
         * remaining 1 gives true.
         */
        fun needsCollect(result: CollectResult?, claimedRemaining: Int, onRouteRemaining: Int): Boolean {
            return when (result?.status) {
                null -> false
                CollectStatus.ON_ROUTE -> claimedRemaining <= 0
                CollectStatus.DELIVERED -> (onRouteRemaining > 0
                        || (result != null && claimedRemaining > result.remaining))

                CollectStatus.PROBLEM -> false
            }
        }
    }
}
