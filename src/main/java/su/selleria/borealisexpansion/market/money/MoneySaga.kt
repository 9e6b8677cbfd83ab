package su.selleria.borealisexpansion.market.money

import su.selleria.borealisexpansion.market.inworld.IntentState

object MoneySaga {
    /** A settled (completed or cancelled) intent older than [retentionMillis] may be dropped; pending and ambiguous ones stay. */
    fun prunable(state: IntentState, created: Long, retentionMillis: Long): Boolean =
        (state == IntentState.COMPLETED || state == IntentState.CANCELLED) &&
            System.currentTimeMillis() - created >= retentionMillis
}
