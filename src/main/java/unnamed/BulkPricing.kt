package unnamed

/**
 * Bulk multiplier and held-input quantity math for the trade GUI.
 */
object BulkPricing {

    /** A practically-unlimited amount, used where no cap applies. */
    const val UNLIMITED: Long = Long.MAX_VALUE

    /** Clamps a user-typed amount: a [bulk] listing takes [typed] (≥ 0, 0 when absent); any other listing takes [perTrade] (≥ 0). */
    fun clampedAmount(bulk: Boolean?, typed: Long?, perTrade: Long): Long =
        if (bulk == true) (typed ?: 0L).coerceAtLeast(0) else perTrade.coerceAtLeast(0)

    /**
     * A capped value when its setting is [active], else [UNLIMITED].
     * @param active whether the cap is enabled.
     */
    inline fun valueIfEnabled(active: Boolean, capped: () -> Long): Long =
        if (active) capped() else UNLIMITED

    /**
     * The largest multiple of the spec's step within [budget], the spec's maximum units and a 1e9 ceiling.
     * @return 0 for an empty spec, a non-positive step, or when not even one step fits.
     */
    fun maxWholeUnits(spec: OrderBook, budget: Long): Long {
        val step = spec.lot
        if (spec.isEmpty || step <= 0) return 0
        // Worked example: step 16, available 1000 and budget 100 give a limit of 100, so 100 / 16
        // = 6 lots and the result is 96.
        val limit = minOf(BookFill.available(spec), minOf(1_000_000_000L, budget))
        if (limit < step) return 0
        return (limit / step) * step
    }

    /**
     * [defaultAmount] clamped between the lot size and [high], then rounded by [BookFill.fillableQuantity].
     * @return 0 when [high] is not positive or below the lot size.
     */
    fun unitsInRange(spec: OrderBook, defaultAmount: Long, high: Long): Long {
        val step = BookFill.lotSize(spec)
        // Also keeps coerceIn valid, which throws when its lower bound exceeds its upper bound.
        if (high <= 0 || high < step)
            return 0
        return BookFill.fillableQuantity(spec, defaultAmount.coerceIn(step, high))
    }

    /**
     * The initial stepper amount for a listing. An unaffordable bulk listing starts at [maxUnits] unless the
     * amount is already user-touched, in which case the pick is clamped; a user-touched single listing is
     * clamped as well. An empty spec or a non-positive [maxUnits] keeps what the caller passed.
     * @return the amount plus whether the state counts as user-touched.
     */
    fun buildAmount(
        spec: OrderBook, startAmount: Long, userTouched: Boolean,
        maxUnits: Long, canAfford: Boolean, isBulk: Boolean = true
    ): Amount {
        // A single listing ignores canAfford. An untouched one always keeps the caller's amount.
        if (!isBulk) {
            if (!userTouched || spec.isEmpty || maxUnits <= 0)
                return Amount(startAmount, userTouched)
            return Amount(clampAmount(spec, startAmount, maxUnits), true)
        }
        // Affordable bulk listings keep both the amount and the touched flag.
        if (canAfford || spec.isEmpty || maxUnits <= 0)
            return Amount(startAmount, userTouched)
        if (!userTouched)
            // An untouched, unaffordable bulk listing jumps straight to the maximum and is then
            // treated as touched.
            return Amount(maxUnits, true)
        return Amount(clampAmount(spec, startAmount, maxUnits), true)
    }

    /** Folds a pick into [maxUnits]: above it clamps to [maxUnits], at or above the lot size it is rounded by [BookFill.fillableQuantity], below the lot size it stays as is. */
    fun clampAmount(spec: OrderBook, userAmount: Long, maxUnits: Long): Long = when {
        // The maxUnits cap is checked before rounding, so an over-large pick returns maxUnits
        // without rounding.
        userAmount > maxUnits -> maxUnits
        userAmount >= BookFill.lotSize(spec) -> BookFill.fillableQuantity(spec, userAmount)
        else -> userAmount
    }

    /** The stepper amount plus whether the state counts as user-touched. */
    data class Amount(val pay: Long, val initialised: Boolean)

    /** Initial trade mode: NETWORK only when [hasFreeze] is true, INVENTORY otherwise. */
    fun tradeMode(hasFreeze: Boolean?): TradeMode = when (hasFreeze) {
        true -> TradeMode.NETWORK
        else -> TradeMode.INVENTORY
    }

    /** The trade mode of a listing: INVENTORY when not [bulk], else taken from [freezeStatus]; when that is
     * unresolved, INVENTORY if [hostHasFreeze], otherwise null. */
    fun tradeModeOrNull(
        bulk: Boolean,
        freezeStatus: Boolean?,
        hostHasFreeze: Boolean,
    ): TradeMode? = when {
        !bulk -> TradeMode.INVENTORY
        freezeStatus == true -> TradeMode.NETWORK
        freezeStatus == false -> TradeMode.INVENTORY
        // With no resolved freeze status, a freezing host falls back to INVENTORY. Otherwise the
        // mode stays unknown (null).
        hostHasFreeze -> TradeMode.INVENTORY
        else -> null
    }

    /** The picker label key for a [TradeMode]. */
    fun modeLangKey(mode: TradeMode): String = when (mode) {
        TradeMode.NETWORK -> "gui.borealisexpansion.trading.bulk.buy.held.network"
        TradeMode.INVENTORY -> "gui.borealisexpansion.trading.bulk.buy.held"
    }

    /** The warning key for a bulk [status] in [tradeMode], or null when [tradeMode] is null or no warning applies.
     * @param carriedUnits selects the carried variant of the network no-items warning when positive. */
    fun bulkMessageKey(status: BulkStatus, tradeMode: TradeMode?, carriedUnits: Long): String? {
        // An unknown mode suppresses every warning.
        val tradeMode = tradeMode ?: return null
        return when (status) {
            BulkStatus.NONE -> null
            BulkStatus.CEILING -> null
            BulkStatus.NO_ITEMS -> when {
                tradeMode == TradeMode.INVENTORY -> "gui.borealisexpansion.trading.bulk.buy.noItems"
                carriedUnits > 0 -> "gui.borealisexpansion.trading.bulk.buy.noItems.network.carried"
                else -> "gui.borealisexpansion.trading.bulk.buy.noItems.network"
            }
            BulkStatus.NOT_ENOUGH -> when (tradeMode) {
                TradeMode.NETWORK -> "gui.borealisexpansion.trading.bulk.buy.notEnough.network"
                TradeMode.INVENTORY -> "gui.borealisexpansion.trading.bulk.buy.notEnough"
            }
        }
    }

    /**
     * Bulk state for a [held] count: [NONE] for an empty spec; [NO_ITEMS] when nothing is held; [NOT_ENOUGH]
     * when less than one lot is held; [CEILING] when the whole-unit maximum is below one lot; else [NONE].
     */
    fun bulkStatus(spec: OrderBook, held: Long): BulkStatus {
        if (spec.isEmpty)
            return BulkStatus.NONE
        val minStock = BookFill.lotSize(spec)
        return when {
            // Checked before the lot size, so holding nothing reports NO_ITEMS, not NOT_ENOUGH.
            held <= 0 -> BulkStatus.NO_ITEMS
            held < minStock -> BulkStatus.NOT_ENOUGH
            // The held count acts as the budget. This still reports CEILING when the spec's
            // available units cap the result below one lot.
            maxWholeUnits(spec, held) < minStock -> BulkStatus.CEILING
            else -> BulkStatus.NONE
        }
    }

    /** Where a bulk buy takes its input from. */
    enum class TradeMode { NETWORK, INVENTORY }

    /**
     * Outcome of [bulkStatus].
     */
    enum class BulkStatus { NONE, NO_ITEMS, NOT_ENOUGH, CEILING }
}
