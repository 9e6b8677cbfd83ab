/*
 * Serves a fixed, locally generated set of chip listings as a task holder whose other state stays
 * inert. The 30 listings are made once at construction. onTaskChanged rebuilds the visible
 * snapshot from them, and addTask removes a bought listing from both. Each action records a
 * TaskTrigger with setTrigger before calling notifyCallbacks, so callbacks read the new outcome.
 */
package unnamed

import net.minecraft.item.ItemStack

class ChipMarket : AbstractTaskHolder() {
    private companion object {
        const val MAX_LISTINGS = 30
    }

    /**
     * Mutable source list. Only addTask shrinks it, and nothing refills it.
     */
    private val listings = OfferGenerator.generateListings(MAX_LISTINGS).toMutableList()

    /**
     * What tasks returns. It starts as a copy of all listings and is replaced, not mutated, on
     * each filter change or purchase.
     */
    private var snapshot: List<ChipListing> = listings.toList()

    override val isEnabled: Boolean
        get() = false

    override val tasks: List<ChipListing>
        get() = snapshot

    override val isLocked: Boolean
        get() = false

    override val listing: MarketListing
        get() = ListingDefaults.currentSettings()

    override val marketEntries: List<MarketEntry>
        get() = emptyList()

    override val summaries: List<ListingSummary>
        get() = emptyList()

    override val completedCount: Long
        get() = 0L

    override val cooldown: Long
        get() = 0L

    override val isRunning: Boolean
        get() = false

    override val isSuspended: Boolean
        get() = false

    override val progress: MarketOperation?
        get() = null

    override val record: TaskRecord?
        get() = null

    override val displayName: String?
        get() = null

    override fun notifyCreated() {
        notifyCallbacks()
    }

    /**
     * Keeps the listings that match the filter, then hands them, the pm key and a ChipComparator
     * sort to Buckets.splitAndTransform. The trigger reports how many rows resulted.
     */
    override fun onTaskChanged(filter: ChipFilterState) {
        snapshot =
            Buckets.splitAndTransform(listings.filter { filter.matches(it) }, ChipListing::pm) {
                it.sortedWith(ChipComparator())
            }

        setTrigger(TaskTrigger.Success(MarketOperation.QUERY, snapshot.size.toLong(), 0L))
        notifyCallbacks()
    }

    override fun addTask(listing: ChipListing) {
        // pm listings are refused before any removal, so they stay in both lists.
        if (listing.pm) {
            setTrigger(
                TaskTrigger.Rejected(
                    MarketOperation.BUY,
                    "gui.borealisexpansion.trading.chips.error.pm.listing"
                )
            )
            notifyCallbacks()
            return
        }

        // remove matches by equality, while the snapshot filter below drops only this exact
        // instance.
        val removed = listings.remove(listing)

        snapshot = snapshot.filter { it !== listing }

        setTrigger(
            if (removed) {
                TaskTrigger.Success(
                    MarketOperation.BUY,
                    listing.chipListingId,
                    listing.price
                )
            } else {
                TaskTrigger.Rejected(
                    MarketOperation.BUY,
                    "gui.borealisexpansion.trading.chips.error.no.such.listing"
                )
            }
        )
        notifyCallbacks()
    }

    /**
     * Always answers with a rejection, whatever slot, stack or time is given.
     */
    override fun updateTask(slot: Int, stack: ItemStack, time: Long, enabled: Boolean) {
        setTrigger(
            TaskTrigger.Rejected(
                MarketOperation.CREATE,
                "gui.borealisexpansion.trading.chips.error.unavailable"
            )
        )
        notifyCallbacks()
    }

    override fun setDeadline(time: Long) {
        setTrigger(
            TaskTrigger.Rejected(
                MarketOperation.CANCEL,
                "gui.borealisexpansion.trading.chips.error.unavailable"
            )
        )
        notifyCallbacks()
    }

    /**
     * Built on first access and reused afterwards.
     */
    override val statusInfo: StatusInfo by lazy {
        StatusInfo.Loaded(ShopListings.buildListings())
    }

    override fun announceMoved() {
    }

    override fun announceBy() {
    }

    override fun resetTasks() {
    }

    override fun collect() {
        setTrigger(
            TaskTrigger.Success(
                MarketOperation.COLLECT,
                0L,
                0L
            )
        )
        notifyCallbacks()
    }
}
