package unnamed

import net.minecraft.util.math.BlockPos

/**
 * The catalog screen's model:
 * - [bind] reads the offers for the cursor item from [OfferMatcher].
 * - [refreshRandomOffers] picks a random spread of listed counters.
 * - [addTeleportOffer] fires the teleport notice for an offer.
 * - [commit] does nothing: a catalog keeps no pending state.
 */
class ShopCatalog : TradeBase() {

    private var currentItem: ItemKey2? = null
    private var currentMode: CatalogMode = CatalogMode.Standard

    override var sellOffers: List<TradeOffer> = emptyList()
        private set
    override var interrogateOffers: List<TradeOffer> = emptyList()
        private set
    override var randomOffers: List<TradeOffer> = emptyList()
        private set

    override val hasPendingChanges: Boolean get() = false
    override val canSeal: Boolean get() = false

    override val cursor: ItemKey2? get() = currentItem
    override val mode: CatalogMode get() = currentMode

    override val isBusy: Boolean get() = false
    override val isEditable: Boolean get() = false

    override val catalog: Catalog get() = Companion.catalog

    override val canCancel: Boolean get() = false

    override fun bind(item: ItemKey2, mode: CatalogMode) {
        currentItem = item
        currentMode = mode
        val stack = ItemStackCodecHelper.toStack(item)
        // A key that yields no stack leaves both offer lists empty and leaves the random offers as
        // they were.
        if (stack == null) {
            sellOffers = emptyList()
            interrogateOffers = emptyList()
            markOpen()
            notifyChanged()
            return
        }
        sellOffers = buildOffers(OfferQuery(item = stack, side = Side.SELLS, mode = mode))
        interrogateOffers = buildOffers(OfferQuery(item = stack, side = Side.BUYS, mode = mode))
        // Teleport links are made only in Standard mode.
        if (mode is CatalogMode.Standard) {
            linkTeleportOffers(sellOffers, interrogateOffers)
        }
        notifyChanged()
    }

    /** Nothing to commit on a catalog. */
    override fun commit() {}

    /** Re-rolls a random spread of listed counters. */
    override fun refreshRandomOffers() {
        // If fewer than RANDOM_OFFER_COUNT listings exist, take returns all of them in shuffled
        // order.
        randomOffers = OfferMatcher.listings
            .shuffled()
            .take(RANDOM_OFFER_COUNT)
            .map(::buildOffer)
        notifyChanged()
    }

    override fun addTeleportOffer(offer: TradeOffer) {
        fire(TradeNotice.Translated("gui.borealisexpansion.trading.blocks.teleport.mock", listOf(offer.id)))
        notifyChanged()
    }

    private fun buildOffers(query: OfferQuery): List<TradeOffer> =
        OfferMatcher.listingsWithOffer(query).map { shop ->
            buildOfferWithChips(shop, OfferMatcher.filterOffersBy(shop, query))
        }

    /**
     * A random offer shows at most the first CHIPS_PER_OFFER entries of its listing.
     */
    private fun buildOffer(shop: ShopBlock): TradeOffer =
        buildOfferWithChips(shop, shop.entries.take(CHIPS_PER_OFFER))

    private fun buildOfferWithChips(shop: ShopBlock, entries: List<MarketOfferSide>): TradeOffer {
        val pos = BlockPos(shop.posX, shop.posY, shop.posZ).func_177986_g()
        return TradeOffer(
            id = 0,
            playerName = shop.owner,
            serverName = shop.dimension,
            blockPos = pos,
            createdAt = 0L,
            safeBlocks = 0,
            temporaryFailsCount = 0,
            sides = entries.map(::toSidePair),
        )
    }

    private fun toSidePair(side: MarketOfferSide): TradeSidePair =
        TradeSidePair(from = side.from, source = side.source, count = side.count)

    private companion object {
        /** How many listings a random re-roll shows. */
        private const val RANDOM_OFFER_COUNT = 20

        /** Entries taken from each listing for a random offer. */
        private const val CHIPS_PER_OFFER = 4

        /**
         * Lazily built tile catalog: for each item, how many listings
         * sell it and how many buy it.
         */
        private val catalogLazy: Lazy<Catalog> = lazy {
            // Tally each source's sell/buy counters across the
            // indexed listings.
            val counts = HashMap<ItemKey2, IntArray>() // [0]=sell, [1]=buy
            // Per-listing dedup scratch, reused across listings.
            val sellKeys = HashSet<ItemKey2>()
            val buyKeys = HashSet<ItemKey2>()
            for (shop in OfferMatcher.listings) {
                // The sets are cleared per listing so that each listing counts an item at most
                // once per side. For example, three entries selling the same item add 1, not 3, to
                // its sell count.
                sellKeys.clear()
                buyKeys.clear()
                for (side in shop.entries) {
                    // The source side counts as selling and the from side as buying. Sources that
                    // are not items resolve to null and are skipped.
                    resolveSource(side.source)?.let(sellKeys::add)
                    resolveSource(side.from)?.let(buyKeys::add)
                }
                for (key in sellKeys) {
                    // A new IntArray(2) starts at zero for both counters.
                    counts.getOrPut(key) { IntArray(2) }[0]++
                }
                for (key in buyKeys) {
                    counts.getOrPut(key) { IntArray(2) }[1]++
                }
            }
            Catalog.fromEntries(
                counts.map { (key, c) -> TileSnapshot(key, c[0], c[1]) },
            )
        }

        // The catalog is built once, on first access, from the listings present then. Later
        // listing changes do not update it.
        val catalog: Catalog get() = catalogLazy.value

        fun resolveSource(source: MarketSource): ItemKey2? =
            (source as? MarketSource.Item)?.let { ItemStackCodecHelper.toKey(it.stack) }
    }
}
