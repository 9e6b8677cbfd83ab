package unnamed

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Pure, immutable simulation of filling a quantity against an [OrderBook].
 * Given a quantity to buy, it walks the listings and produces the set of
 * purchases that fills it without overshooting - without mutating the book.
 */
internal object BookFill {
    /**
     * Twelve significant digits, rounded half-up; used only for the cost/limit division in
     * savingsPercent.
     */
    private val mathContext = MathContext(12, RoundingMode.HALF_UP)

    /**
     * The book's buy grid: the smallest quantity that can be bought at all, and the
     * granularity quotes land on. Zero for an empty book.
     */
    fun lotSize(book: OrderBook): Long = if (book.isEmpty) 0L else book.lot

    /** Total quantity still available across all listings. */
    fun available(book: OrderBook): Long = book.levels.sumOf(QuotaMath::tierValue)

    /**
     * The quantity a partial fill of [quantity] actually buys: the request capped at
     * what the book holds, rounded down to the grid. Zero when nothing tradable remains.
     */
    fun fillableQuantity(book: OrderBook, quantity: Long): Long {
        // A non-positive lot would make the division below fail, so it yields zero instead.
        if (book.lot <= 0L || quantity <= 0L) return 0L
        val capped = quantity.coerceAtMost(available(book))

        if (capped <= 0L) return 0L
        // Rounds down to whole lots, never up: with lot 100 and 1,050 available, a request for
        // 2,000 buys 1,000.
        return capped / book.lot * book.lot
    }

    /** True when [quantity] is a positive whole number of lots - the only sizes a book can buy. */
    fun isLotMultiple(book: OrderBook, quantity: Long): Boolean = book.lot > 0L && quantity > 0L && quantity % book.lot == 0L

    /** Plan a best-effort fill toward [quantity], clamped to what the book can buy. */
    fun fillPlan(book: OrderBook, quantity: Long): Fill = when {
        // A non-empty book raises the request to at least one lot before capping, so a request
        // below one lot still plans one lot if the book holds it.
        book.isEmpty -> buildPlan(book, 0L)
        else         -> buildPlan(book, fillableQuantity(book, quantity.coerceAtLeast(lotSize(book))))
    }

    /**
     * Validate a fill of exactly [quantity] and plan it. Every failed check is rejected
     * with its reason instead of being trimmed.
     *
     * A plan whose cost is below [minAmount] is rejected as [RejectReason.REQUOTE].
     */
    fun planFill(book: OrderBook, quantity: Long, minAmount: Long = 0L): FillResult = when {
        book.isEmpty                  -> FillResult.Rejected(RejectReason.EMPTY_BOOK)

        // Checked before the multiple test, so a quantity under one lot reports BELOW_MIN rather
        // than NOT_A_MULTIPLE.
        quantity < lotSize(book)      -> FillResult.Rejected(RejectReason.BELOW_MIN)

        !isLotMultiple(book, quantity) -> FillResult.Rejected(RejectReason.NOT_A_MULTIPLE)

        // Reached only for whole lot multiples, so ABOVE_MAX is never reported for a quantity that
        // is also off-grid.
        quantity > available(book)    -> FillResult.Rejected(RejectReason.ABOVE_MAX)

        else                          -> {
            val plan = buildPlan(book, quantity)
            // With the default minAmount of zero, only a negative cost is rejected here.
            if (plan.cost < minAmount) FillResult.Rejected(RejectReason.REQUOTE)
            else FillResult.Success(plan)
        }
    }

    private fun buildPlan(book: OrderBook, limit: Long): Fill {
        val orders = ArrayList<Order>(book.orderCount)
        var remaining = limit
        var quantity = 0L
        var cost = 0L

        for (listing in book.levels) {
            // Once the limit is met, the remaining listings add nothing.
            if (remaining <= 0L) continue

            val maxQuantity = QuotaMath.tierValue(listing)
            val take = remaining.coerceAtMost(maxQuantity)
            // Stops at the first listing that cannot take the leftover quantity; later listings
            // are never tried, so the plan can fall short of the limit.
            if (take < QuotaMath.valueOrZero(listing)) break

            val step = QuotaMath.resolve(listing, take)
            if (step.steps <= 0L) break

            orders += Order(listing, step.amount, step.steps)
            quantity += step.amount
            cost += step.steps
            // Reduced by what resolve returns, which may be less than take.
            remaining -= step.amount
        }

        // Based on the quantity actually filled, not the requested limit.
        val limitPrice = Ratios.ratioRounded(quantity, book.scaleMax, book.lot)
        return Fill(book, quantity, cost, orders, limitPrice)
    }

    /** A single simulated purchase against one listing. */
    class Order(val order: ListingQuota, val quantity: Long, val cost: Long)

    /**
     * The planned fill: the listing pieces it takes, their total quantity and cost,
     * and the limit amount.
     */
    class Fill(
        val book: OrderBook,
        val quantity: Long,
        /** Equal to the sum of [Order.cost]. */
        val cost: Long,
        val orders: List<Order>,
        /** Computed from the filled quantity and the book's scale and lot. */
        val limit: BigDecimal
    ) {
        /** Computed lazily from [quantity] and [cost]. */
        val price by lazy(LazyThreadSafetyMode.NONE) { Ratios.ratio(quantity, cost) }

        /** How far [cost] lies under [limit], in percent; zero when exact or when [limit] is not positive. */
        val savingsPercent by lazy(LazyThreadSafetyMode.NONE) {
            // A zero limit would otherwise be a division by zero.
            if (isExactCost || limit.signum() <= 0) {
                0.0
            } else {
                // Cost 90 against limit 100 gives (1 - 0.9) * 100 = 10.0; a cost above the limit
                // gives a negative value.
                BigDecimal.ONE.subtract(
                    BigDecimal.valueOf(cost).divide(limit, mathContext)
                ).multiply(BigDecimal.valueOf(100L)).toDouble()
            }
        }

        /** [limit] rounded up to a whole number. */
        val lots: Long get() = limit.setScale(0, RoundingMode.CEILING).toLong()

        /** Whether [limit] equals [cost]. */
        val isExactCost: Boolean get() = limit.compareTo(BigDecimal.valueOf(cost)) == 0

        /** True when the fill is spread across more than one listing. */
        val hasMultipleOrders: Boolean get() = orders.size > 1
    }

    /** Reasons a quote can fail to produce a [Fill] for the requested quantity. */
    enum class RejectReason {
        /** Nothing left to trade against. */
        EMPTY_BOOK,

        /** The quantity is below the book's minimum order size (its lot). */
        BELOW_MIN,

        /** The quantity exceeds what the listings hold. */
        ABOVE_MAX,

        /** The planned cost falls below the requested minimum. */
        REQUOTE,

        /** The quantity is not a whole number of lots - a book only trades in lot multiples. */
        NOT_A_MULTIPLE,
    }

    /** Result of [planFill]: a planned fill, or why there isn't one. */
    sealed class FillResult {
        /** A valid plan for the requested quantity. */
        class Success(val plan: Fill) : FillResult()

        /** The fill cannot be placed as requested; [reason] says why. */
        class Rejected(val reason: RejectReason) : FillResult()

        val isFilled: Boolean get() = this is Success
        fun planOrNull(): Fill? = (this as? Success)?.plan
    }
}
