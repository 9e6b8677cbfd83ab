package unnamed

/**
 * Pure predicates for the values that drive the task UI: how raw stored data
 * is coerced into states and booleans.
 */
object Conditions {
    /** milliseconds in a minute. */
    const val MINUTE_MILLIS = 60_000L

    /**
     * True when no claim time is recorded or at least a minute has passed
     * since [claimedAtEpochMs].
     */
    fun isExpired(nowEpochMs: Long, claimedAtEpochMs: Long?): Boolean =
        // no timestamp counts as expired
        claimedAtEpochMs?.let { nowEpochMs - it >= MINUTE_MILLIS } ?: true

    /** True when all three flags are set. */
    fun allTrue(isHealthy: Boolean, isNotFrozen: Boolean, isPresentOrNull: Boolean): Boolean =
        isHealthy && isNotFrozen && isPresentOrNull

    /**
     * False when disabled, and also when count is zero or negative.
     */
    fun isEnabledWithCount(isEnabled: Boolean, count: Int): Boolean = isEnabled && count > 0

    fun eitherPositive(a: Int, b: Int): Boolean = a > 0 || b > 0

    fun isPositive(count: Int): Boolean = count > 0

    fun isEnabled(enabled: Boolean): Boolean = enabled

    /**
     * toAction has no else branch, so a new ItemState will not compile until it gets an action
     * there.
     */
    enum class ItemState { NONE, ITEM_MISSING, CORRUPT }
    enum class ItemAction { OFFER, HOLD, ROTATE }

    /** Maps an item state to the action the container should present. */
    fun toAction(state: ItemState): ItemAction = when (state) {
        ItemState.NONE -> ItemAction.OFFER
        ItemState.CORRUPT -> ItemAction.ROTATE
        ItemState.ITEM_MISSING -> ItemAction.HOLD
    }
}
