package unnamed

/** The buy dialog opened on one order card: the order it buys from and what the last answer brought. */
class OrderDialog(val order: ListingQuota) {
    val orderId: Long get() = order.rank
    val giveKey: ItemKey2 get() = order.item
    val wantKey: ItemKey2 get() = order.requiredItem

    /** Id the host's answers to this dialog's buys carry. */
    val requestId: Long get() = order.rank

    var bought: Long = 0L
        private set
    /** Where the bought items went. */
    var record: ItemSource? = null
        private set
    var paid: Long = 0L
        private set
    var received: Long = 0L
        private set

    /** The amount the dialog's field and slider hold. */
    var amount: Long = 0L

    /** The amount last committed (typed or bought). */
    var requestedAmount: Long = 0L
        private set

    /** Whether the amount counts as chosen (BulkPricing.buildAmount's user-touched state). */
    private var touched = false

    /** What the latest answer offers. */
    val quotedAmount: Long get() = received

    /** The latest answer offers another amount than was asked for. */
    val canRequote: Boolean get() = received > 0L && received != requestedAmount

    val isDone: Boolean get() = bought > 0L

    val isCancelled: Boolean = false

    fun commit() {
        requestedAmount = amount
    }

    /** Drops the latest answer's quote. */
    fun requote() {
        paid = 0L
        received = 0L
    }

    /** Re-derives the amount for [book]: [planned] is the most that can be bought, see BulkPricing.buildAmount. */
    fun update(book: OrderBook, planned: Long, canFill: Boolean, hasSource: Boolean) {
        val result = BulkPricing.buildAmount(book, amount, touched, planned, canFill, hasSource)
        amount = result.pay
        touched = result.initialised
    }

    fun pick(amount: Long, source: ItemSource?) {
        bought = amount
        record = source
    }

    fun pay(cost: Long, quantity: Long) {
        paid = cost
        received = quantity
    }

    fun charge(cost: Long, granted: Long) {
        paid = cost
        received = granted
    }

    /**
     * The book this dialog buys from: the listings of [visible] for its pair at its listing's rate, with that
     * listing's pay step as lot and receive step as scale; empty once the pair is no longer shown.
     */
    fun matches(visible: List<PriceEntry>): OrderBook {
        val entry = visible.firstOrNull { it.give == order.item && it.want == order.requiredItem }
        val levels = entry?.orders?.filter { it.ratio().compareTo(order.ratio()) == 0 } ?: emptyList()
        return OrderBook(levels, order.payStep(), order.tierHigh, order.item, order.requiredItem)
    }
}
