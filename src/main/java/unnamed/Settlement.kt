/*
 * Maps each settlement outcome to an intent state, a listing state and a journal flag; only COMMIT
 * is journalled.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.IntentState

enum class Settlement(
    val intentState: IntentState,
    val listingState: TradeLimits.OrderState,
    val journalled: Boolean,
) {
    COMMIT(IntentState.COMPLETED, TradeLimits.OrderState.ACTIVE, journalled = true),

    RELEASE(IntentState.CANCELLED, TradeLimits.OrderState.CANCELLED, journalled = false),

    /**
     * PARK marks the intent AMBIGUOUS and leaves the listing awaiting activation.
     */
    PARK(IntentState.AMBIGUOUS, TradeLimits.OrderState.PENDING_ACTIVATION, journalled = false),
}
