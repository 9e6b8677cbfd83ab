/*
 * Declares a market session's contract: views of its state, quotas, profiles, entries, items,
 * prices and timing, plus calls to refresh, restock, record trades or counts, subscribe callbacks,
 * and start, pause, stop or reset it.
 */
package unnamed

interface MarketSession {
    val isReady: Boolean

    val currentKey: ItemKey2?

    val quotas: List<ListingQuota>

    val profiles: List<MarketProfile>

    val entries: List<ShopEntry>

    val count: Int

    val items: List<ShopItem>

    /**
     * Implementations that don't override this report a limit of zero.
     */
    val limit: Int get() = 0

    val timestamp: Long

    val deadline: Long?

    val elapsed: Long

    val isPaused: Boolean

    val isActive: Boolean

    val prices: Map<ItemKey2, Long>?

    val lastResult: Boolean?

    fun refresh()

    /**
     * Defaults to false, so refresh reads as unavailable unless an implementation overrides it.
     */
    fun canRefresh(): Boolean = false

    fun renderAmount(): AmountDisplay?

    val pending: PendingAction?

    fun restock()

    val outcome: TradeOutcome?

    /** The target name when [outcome] is a listing entry, else null. */
    val label: String? get() = (outcome as? TradeOutcome.ListingEntry)?.targetName

    fun reset()

    val allQuotas: List<ListingQuota>

    val isFull: Boolean

    fun flush()

    fun record(profileKey: ItemKey2?)

    fun record(profileKey: ItemKey2, cost: ItemKey2, kind: TradeKind, amount: Long, gainedFee: Long)

    fun record(profileKey: ItemKey2, amount: Long, gainedFee: ItemKey2, gainedCost: Long)

    fun record(count: Long)

    fun subscribe(callback: () -> Unit): AutoCloseable

    fun stop()

    fun start()

    fun pause()
}
