package unnamed

import net.minecraft.item.ItemStack

import unnamed.ListingPartitioner.splitAndTransform

class ChipMarket : MarketSource() {
    private companion object {
        const val MAX_LISTINGS = 30
    }

    private val listings = OfferGenerator.generateListings(MAX_LISTINGS).toMutableList()

    private var snapshot: List<ChipListing> = listings.toList()

    override val isEnabled: Boolean
        get() = false

    override val tasks: List<ChipListing?>
        get() = snapshot

    override val isLocked: Boolean
        get() = false

    override val marketListing: MarketListing
        get() = MarketSettings.createDefaultListing()

    override val marketEntries: List<MarketEntry>
        get() = emptyList()

    override val summaries: List<ListingSummary?>
        get() = emptyList()

    override val deadline: Long
        get() = 0L

    override val cooldown: Long
        get() = 0L

    override val isHidden: Boolean
        get() = false

    override val isBusy: Boolean
        get() = false

    override val progress: MarketOperation?
        get() = null

    override fun onTaskChanged(filter: ChipFilter) {
        snapshot =
            listings
                .filter { filter.matches(it) }
                .splitAndTransform(ChipListing::isOwnedByPlayer) {
                    this.sortedWith(ChipComparator())
                }

        setTrigger(TradeEvent.Progress(MarketOperation.QUERY, snapshot.size.toLong(), 0L))
        clearTasks()
    }

    override fun addTask(listing: ChipListing) {
        if (listing.isOwnedByPlayer) {
            setTrigger(
                TradeEvent.Failed(
                    MarketOperation.BUY,
                    "gui.borealisexpansion.trading.chips.error.pm.listing"
                )
            )
            clearTasks()
            return
        }

        val removed = listings.remove(listing)

        snapshot = snapshot.filter { it !== listing }

        setTrigger(
            if (removed) {
                TradeEvent.Progress(
                    MarketOperation.BUY,
                    listing.chipListingId,
                    listing.price
                )
            } else {
                TradeEvent.Failed(
                    MarketOperation.BUY,
                    "gui.borealisexpansion.trading.chips.error.no.such.listing"
                )
            }
        )
        clearTasks()
    }

    override fun updateTask(slot: Int, stack: ItemStack, time: Long, enabled: Boolean) {
        setTrigger(
            TradeEvent.Failed(
                MarketOperation.CREATE,
                "gui.borealisexpansion.trading.chips.error.unavailable"
            )
        )
        clearTasks()
    }

    override fun setDeadline(time: Long) {
        setTrigger(
            TradeEvent.Failed(
                MarketOperation.CANCEL,
                "gui.borealisexpansion.trading.chips.error.unavailable"
            )
        )
        clearTasks()
    }

    override val statusInfo: MarketState by lazy {
        MarketState.Loaded(ChipTemplates.buildListings())
    }

    override fun pauseTasks() {
    }

    override fun resumeTasks() {
    }

    override fun resetTasks() {
    }

    override fun collect() {
        setTrigger(
            TradeEvent.Progress(
                MarketOperation.COLLECT,
                0L,
                0L
            )
        )
        clearTasks()
    }
}
