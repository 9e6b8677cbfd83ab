package unnamed

object OrderDiff {
    /**
     * True when a known order is filled but its live state is not, or when a live,
     * unfilled order is neither known nor previously vanished.
     */
    fun hasChanges(
        initialLoad: Boolean,
        live: Map<Long, TradeLimits.OrderState>,
        known: Map<Long, TradeLimits.OrderState>,
        prevVanished: Set<Long>
    ): Boolean {
        if (initialLoad) {
            return true
        }

        // A filled known order that is missing from live counts as a change, because null differs
        // from FILLED.
        for ((orderId, _) in known) {
            if (known[orderId] == TradeLimits.OrderState.FILLED) {
                val liveState = live[orderId]
                if (liveState != TradeLimits.OrderState.FILLED) return true
            }
        }

        for ((orderId, liveState) in live) {
            if (orderId !in known && orderId !in prevVanished) {
                // A new order that is already filled never counts as a change.
                if (liveState != TradeLimits.OrderState.FILLED) return true
            }
        }

        return false
    }
}
