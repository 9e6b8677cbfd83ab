/*
 * A trading tab that lets the player pick an item and see the listings selling or buying it, or
 * browse a shuffled sample of listings when nothing is picked. Each draw commits the store, may
 * request sample listings once, draws the pick slot, then exactly one of three views, and finally
 * attaches any open picker overlay. Mutable fields such as selectedStack, filter, tradeSide,
 * sideFilter, itemView and pickTarget are the shared state; button actions change them and call
 * layout.refresh() so the next draw rebuilds everything. Changes that alter the query go through
 * applyChange, which starts a trade on the store and records the search as recent.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.Theme
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.ScrollView
import kotlin.math.max
import kotlin.math.min
import net.minecraft.item.ItemStack

/**
 * The blocks tab: pick an item and see the [Listing]s that sell or buy it, or browse sample
 * listings in the explore view.
 */
class BlocksTab(internal val store: TradeStateBase) : UiElement {

    /**
     * Holds a key in the same dotted form that the class passes to TradingText.translate
     * elsewhere, not display text.
     */
    override val title: String = "gui.borealisexpansion.trading.tab.blocks"

    /** The item whose listings are shown, or `null` when nothing has been picked yet. */
    internal var selectedStack: ItemStack? = null

    /** Search text of the item picker. */
    internal var searchText = ""

    /** Search text of the "other" filter picker. */
    internal var otherSearch = ""

    /** What the listed trades have to be paid with. */
    internal var filter: BlockFilter = BlockFilter.Any

    /** Which picker is open, or `null` when none is. */
    internal var pickTarget: PickTarget? = null

    /** Section shown in the item view; `null` shows both sections. */
    internal var tradeSide: Side? = null

    /** Side the item picker is narrowed to; `null` shows every item. */
    internal var sideFilter: Side? = null

    /** Input, side and result of the last side filtering of the picker items. */
    private var cachedInput: ItemList? = null
    /**
     * cachedInput starts as null, so the identity check in filterBySide cannot match before the
     * first real filtering, and the empty cachedResult is never returned for a real list.
     */
    private var cachedSide: Side? = null
    private var cachedResult = ItemList.empty()

    /** Caches of the traded items shown in the item picker and the "other" picker. */
    private val offerCache = OfferSorter.SortCache()
    /**
     * The item picker and the "other" picker keep separate caches because they sort with different
     * stats: store.itemCounts for the item picker, and counts built from the current sell and buy
     * listings for the "other" picker.
     */
    private val blockCache = OfferSorter.SortCache()

    /** Pools the sell, buy and sample listings are drawn from. */
    private val sellerPool = ShuffledSorter.AppendShuffled<Listing>()
    /**
     * The selling, buying and sample lists each have their own pool, so listings appended for one
     * section are never mixed into another section's order.
     */
    private val buyerPool = ShuffledSorter.AppendShuffled<Listing>()
    private val samplePool = ShuffledSorter.AppendShuffled<Listing>()

    /** Whether the explore view of sample listings is shown instead of a picked item. */
    internal var itemView = true

    /** Whether listings have already been requested from the store. */
    internal var refreshPending = false

    companion object {
        private const val TILE_SIZE = 16f
        private const val SIDE_RATIO = 0.30f
        private const val TRADE_RATIO = 0.16f
        private const val LABEL_HEIGHT = 48f
        private const val BUTTON_RATIO = 4f
        private const val COMMISSION_RATIO = 0.45f
        private const val CARD_WIDTH = 64f
    }

    /**
     * ITEM opens the picker that sets selectedStack; OTHER opens the picker that sets the payment
     * filter. buildFooter switches on this value to decide which overlay to attach.
     */
    internal enum class PickTarget { ITEM, OTHER }

    /**
     * Only the open picker is closed. The picked item, the filter, both search texts and the side
     * choices stay as they were.
     */
    override fun reset() {
        pickTarget = null
    }

    /**
     * store.commit() runs first so every section below reads the store's latest state. The trade
     * slot is always drawn, then exactly one view, and the footer comes last so a picker overlay
     * is attached after the view it belongs to. Note that itemView == true selects the sample
     * (explore) listing, while itemView == false with no picked item selects the pick-and-explore
     * buttons.
     */
    override fun draw(context: UiContext, box: Box, layout: Layoutable) {
        store.commit()
        // Request the listings once while the explore view is shown.
        if (itemView && !refreshPending && !store.isClosed) {
            refreshPending = true
            store.requestExplore()
        }
        // The var property is read once into a local so the null checks and the calls below all
        // see the same value, and so smart casts apply.
        val stack: ItemStack? = selectedStack

        buildTradeSection(context, box, layout, stack)

        if (itemView) {
            buildBlockSection(context, box, layout)
        } else if (stack == null) {
            buildExploreSection(context, box, layout)
        } else {
            buildSearchSection(context, box, layout, stack)
        }

        buildFooter(context, layout, stack)
    }

    // region Layout sizes (CSS pixels, converted by context.css()) ---------------

    private fun getPadding(context: UiContext): Float = UiPresets.compactSpacing(context)

    /**
     * The usable width is the box minus padding on both sides and another 12 CSS pixels. For
     * example, a 400 wide box with 8 padding and css(12f) of 12 gives 400 - 16 - 12 = 372.
     */
    private fun getContentWidth(context: UiContext, box: Box): Float {
        val padding: Float = getPadding(context)
        return box.width - 2 * padding - context.css(12f)
    }

    private fun rowHeight(context: UiContext): Float = context.css(28f)

    /**
     * The width is 78 CSS pixels or 30% of the given width, whichever is smaller. A width of 372
     * gives min(78, 111.6) = 78; a width of 200 gives min(78, 60) = 60.
     */
    private fun getFilterWidth(context: UiContext, f: Float): Float = min(context.css(78f), f * 0.30f)

    /**
     * This is the x where content after the pick slot starts: the slot sits at x = padding, is
     * rowHeight wide, and is followed by an 8 pixel gap. With padding 8 and row 28 that is 44.
     */
    private fun getColumnStep(context: UiContext): Float = getPadding(context) + rowHeight(context) + context.css(8f)

    /**
     * Room for the demo notice is kept only when the store is not enabled, which is the same case
     * in which addDemoNotice draws anything.
     */
    private fun sectionGap(context: UiContext): Float = if (store.isEnabled) 0f else context.css(14f)

    /**
     * Every call returns the same shopStore, so favourites and recents are shared with anything
     * else that reads it.
     */
    internal fun getTradeData(): FavouriteRecentStore<ShopSearch> = FavouriteRecentStore.shopStore

    /**
     * Returns null until an item is picked; otherwise it builds a search from the stack combined
     * with the current payment filter.
     */
    private fun selectedQuery(): ShopSearch? = selectedStack?.let {
        ShopSearch.fromPlayerInput(it, filter)
    }

    // endregion

    // region Favourite and recent picks ---------------

    /** Strip of favourite and recent items; with [withHeader] it also offers to favourite the current item. */
    private fun buildQuickPicks(
        context: UiContext,
        layout: Layoutable,
        width: Float,
        capLabel: Label?,
        withHeader: Boolean = true,
    ): Box? {
        // The capacity is the sum of both caps, which is the most tiles the two loops can add.
        val tiles = ArrayList<AffixRowBuilder.Entry>(getTradeData().favouriteCap + getTradeData().recentCap)
        // Favourites come first in the strip. Recent entries that are also favourites are skipped
        // below so no search appears twice.
        for (item in getTradeData().favourites) {
            tiles.add(buildQuickPickTile(context, layout, item, true))
        }
        for (item in getTradeData().recentEntries) {
            if (!getTradeData().isFavourite(item)) {
                tiles.add(buildQuickPickTile(context, layout, item, false))
            }
        }
        // The favourite toggle header is only offered when withHeader is set and an item is
        // picked. buildBlockSection passes false, and the explore view has no picked item, so only
        // the item view shows it.
        val current: ShopSearch? = if (withHeader) selectedQuery() else null
        val header: AffixRowBuilder.ToggleState? = if (current != null) {
            val favourite = getTradeData().isFavourite(current)
            // The second argument disables the toggle when the current search is not yet a
            // favourite and the favourites are already full; an existing favourite can always be
            // toggled off.
            AffixRowBuilder.ToggleState(
                favourite,
                !favourite && getTradeData().isFavouritesFull(),
                getTradeData().favouriteCap,
            ) {
                // When toggleFavourite reports false, the cap message is written into capLabel
                // instead of refreshing. capLabel is null from the explore view, so nothing is
                // shown there.
                if (getTradeData().toggleFavourite(current)) {
                    layout.refresh()
                } else {
                    capLabel?.text = TradingText.translate(
                        "gui.borealisexpansion.trading.search.cap",
                        getTradeData().favouriteCap,
                    )
                }
            }
        } else {
            null
        }
        return AffixRowBuilder.buildRow(context, width, tiles, header)
    }

    /**
     * Returns zero when there is no strip, so the elements below move up instead of leaving a gap.
     */
    private fun quickPicksHeight(context: UiContext, box: Box?): Float =
        if (box == null) 0f else AffixRowBuilder.rowHeight(context) + context.css(6f)

    private fun buildQuickPickTile(
        context: UiContext,
        layout: Layoutable,
        item: ShopSearch,
        favourite: Boolean,
    ): AffixRowBuilder.Entry {
        val stack: ItemStack = item.itemStack
        // The badge reflects the search's payment filter: nothing for Any, a green dot for
        // Borealics, and the payment item's icon for Item.
        val badge: Component? = when (val itemFilter = item.filter) {
            is BlockFilter.Any -> null
            is BlockFilter.Borealics -> AffixRowBuilder.greenDot(context)
            is BlockFilter.Item -> AffixRowBuilder.itemIcon(itemFilter.stack)
        }
        val tooltip = listOf(
            TradingText.translate("gui.borealisexpansion.trading.blocks.filter.preset"),
            item.itemStack.func_82833_r(),
            filterName(item.filter),
        )
        // Only favourite tiles get a remove callback; recent tiles can only be clicked to pick
        // them.
        val onRemove: (() -> Unit)? = if (favourite) {
            {
                getTradeData().removeFavourite(item)
                layout.refresh()
            }
        } else {
            null
        }
        // Clicking a tile reapplies the stored search through pickRecent.
        return AffixRowBuilder.Entry(stack, favourite, badge, tooltip, { pickRecent(layout, item) }, onRemove)
    }

    private fun filterName(blockFilter: BlockFilter): String = when (blockFilter) {
        is BlockFilter.Any -> TradingText.translate("gui.borealisexpansion.trading.blocks.filter.any")
        is BlockFilter.Borealics -> TradingText.translate("gui.borealisexpansion.trading.blocks.filter.borealics")
        is BlockFilter.Item -> blockFilter.stack.func_82833_r()
    }

    /**
     * This goes through applyChange, so the store query and the recent bookkeeping run just as for
     * a fresh pick. An Item filter is rebuilt as a new BlockFilter.Item around the func_77946_l
     * result instead of reusing the stored filter object, and itemView is set to false so the item
     * view is drawn.
     */
    internal fun pickRecent(layout: Layoutable, item: ShopSearch) {
        applyChange(layout) {
            selectedStack = item.itemStack.func_77946_l()
            val itemFilter = item.filter
            filter = if (itemFilter is BlockFilter.Item) {
                BlockFilter.Item(itemFilter.stack.func_77946_l())
            } else {
                itemFilter
            }
            itemView = false
        }
    }

    // endregion

    // region Header ---------------

    /** Warns that the shown listings are demo data while the store is not live. */
    private fun addDemoNotice(context: UiContext, box: Box, x: Float, width: Float, y: Float) {
        // The notice exists only while the store is not enabled; sectionGap reserves matching
        // space in that same case.
        if (store.isEnabled) {
            return
        }
        val textSize: Float = context.css(10f)
        val label = Label(
            UiPresets.ellipsize(
                TradingText.translate("gui.borealisexpansion.trading.blocks.demo"),
                textSize,
                width,
            ),
            textSize,
            context.theme.warning,
        )
        // Turning auto sizing off keeps the label at the given width so the ellipsized text lines
        // up with the content column.
        label.autoSizing = false
        label.width = width
        label.x = x
        label.y = y
        box.add(label)
    }

    /** Slot showing the picked item; clicking it opens the item picker. */
    private fun buildTradeSection(context: UiContext, box: Box, layout: Layoutable, stack: ItemStack?) {
        val size: Float = rowHeight(context)
        // The second argument of panelStyle tells whether the slot currently holds an item, which
        // lets the empty and filled slots look different.
        val slot = Box(TradePicker.panelStyle(context, stack != null))
        slot.x = getPadding(context)
        slot.y = 0f
        slot.width = size
        slot.height = size
        // An empty slot explains how to pick; a filled slot shows the picked stack's own tooltip
        // lines.
        slot.tooltip = if (stack == null) {
            listOf(
                TradingText.translate("gui.borealisexpansion.trading.blocks.pick.slot"),
                TradingText.translate("gui.borealisexpansion.trading.blocks.pick.slotHint"),
            )
        } else {
            ItemStackBox.getTooltipLines(stack)
        }
        slot.onClick = { openPicker(context, layout, PickTarget.ITEM) }
        if (stack != null) {
            // The icon takes 66% of the slot and is centred. With a 28 pixel slot it is 18.48 wide
            // with a 4.76 inset on each side.
            val iconSize = size * 0.66f
            val icon = ItemIcon(stack)
            icon.x = (size - iconSize) / 2
            icon.y = (size - iconSize) / 2
            icon.width = iconSize
            icon.height = iconSize
            slot.add(icon)
        }
        box.add(slot)
    }

    /** View shown before any item is picked: pick and explore buttons plus a hint. */
    private fun buildExploreSection(context: UiContext, box: Box, layout: Layoutable) {
        val padding: Float = getPadding(context)
        val width: Float = getContentWidth(context, box)
        val step: Float = getColumnStep(context)
        // The explore button is right aligned in the content column, so its x is the column's
        // right edge minus its width.
        val buttonWidth: Float = getFilterWidth(context, width)
        val buttonX: Float = padding + width - buttonWidth
        val exploreButton: Button = buildExploreButton(context, layout)
        exploreButton.width = buttonWidth
        exploreButton.height = rowHeight(context)
        exploreButton.x = buttonX
        exploreButton.y = 0f
        box.add(exploreButton)

        // The pick button spans from the column step to 8 pixels before the explore button, capped
        // at 150. With padding 8, width 372 and button width 78, buttonX is 302 and step is 44, so
        // 302 - 8 - 44 = 250, capped to 150.
        val pickWidth: Float = min(context.css(150f), max(0f, buttonX - context.css(8f) - step))
        val pickButton: Button = UiPresets.accentButton(
            context,
            TradingText.translate("gui.borealisexpansion.trading.blocks.pick.title"),
            context.css(12f),
        ) { openPicker(context, layout, PickTarget.ITEM) }
        pickButton.width = pickWidth
        pickButton.height = rowHeight(context)
        pickButton.x = step
        pickButton.y = 0f
        box.add(pickButton)

        // No cap label is passed here, so a failed favourite toggle in this view shows no message.
        val quickPicks: Box? = buildQuickPicks(context, layout, width, null)
        if (quickPicks != null) {
            quickPicks.x = padding
            quickPicks.y = rowHeight(context) + context.css(10f)
            box.add(quickPicks)
        }

        val hintSize: Float = context.css(13f)
        // The hint sits 40 pixels below the button row, leaving room for the quick-pick strip that
        // starts 10 pixels below it.
        val hintY: Float = rowHeight(context) + context.css(40f)
        val hint = Label(
            UiPresets.ellipsize(
                TradingText.translate("gui.borealisexpansion.trading.blocks.pick.slotHint"),
                hintSize,
                width,
            ),
            hintSize,
            context.theme.textMuted,
            Label.Align.CENTER,
        )
        hint.autoSizing = false
        hint.width = width
        hint.x = padding
        hint.y = hintY
        box.add(hint)
        // The demo notice goes 24 pixels below the hint.
        addDemoNotice(context, box, padding, width, hintY + context.css(24f))
    }

    /**
     * The picker is built right away instead of waiting for the next draw. Because pickTarget
     * stays set, buildFooter also runs again on each draw until a pick or cancel callback clears
     * it.
     */
    internal fun openPicker(context: UiContext, layout: Layoutable, target: PickTarget) {
        pickTarget = target
        store.commit()
        buildFooter(context, layout, selectedStack)
    }

    private fun buildExploreButton(context: UiContext, layout: Layoutable): Button {
        val button: Button = UiPresets.accentButton(
            context,
            TradingText.translate("gui.borealisexpansion.trading.blocks.explore"),
            context.css(12f),
        ) { startExplore(layout) }
        button.tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.blocks.explore.hint"))
        return button
    }

    /** Drops the picked item and switches to the explore view. */
    internal fun startExplore(layout: Layoutable) {
        // While the store is closed only a redraw happens, and the selection and filter are left
        // unchanged.
        if (store.isClosed) {
            layout.refresh()
            return
        }
        // The picked item is cleared and the filter reset to Any, so the explore view starts
        // without any item or payment narrowing.
        selectedStack = null
        filter = BlockFilter.Any
        itemView = true
        // refreshPending is raised before the request so that draw does not issue a second one.
        refreshPending = true
        store.requestExplore()
        layout.refresh()
    }

    /**
     * Unlike startExplore and applyChange, this requests sample listings even while the store is
     * closed and keeps the current selection.
     */
    internal fun refresh(layout: Layoutable) {
        refreshPending = true
        store.requestExplore()
        layout.refresh()
    }

    /** Runs [change], then queries the store for the picked item and remembers it as recent. */
    internal fun applyChange(layout: Layoutable, change: () -> Unit = {}) {
        // While the store is closed the change callback is not run at all, so the state stays as
        // it was and only a redraw happens.
        if (store.isClosed) {
            layout.refresh()
            return
        }
        // The change runs before the key is read so the query reflects the new item and filter.
        change()
        val stack: ItemStack? = selectedStack
        // There is no key when nothing is picked or when ItemStackCodec cannot map the stack; in
        // either case no trade is started and nothing is recorded as recent.
        val key: ItemKey2? = if (stack == null) null else ItemStackCodec.toKey(stack)
        if (key != null) {
            // The payment filter is turned into a request by tradeRequest, so Any, Borealics and
            // Item filters each query the store differently.
            store.startTrade(key, tradeRequest(filter))
        }
        if (key != null) {
            val query: ShopSearch? = selectedQuery()
            if (query != null) {
                getTradeData().recordRecent(query)
            }
        }
        layout.refresh()
    }

    // endregion

    // region Pickers ---------------

    /** Opens the overlay of the current [pickTarget], if any. */
    private fun buildFooter(context: UiContext, layout: Layoutable, stack: ItemStack?) {
        when (pickTarget) {
            null -> return
            PickTarget.ITEM -> {
                // The item picker lists the full catalog sorted by each item's total listing
                // count, then narrows it to the chosen side.
                val stats: ItemCounts = store.itemCounts
                val items: ItemList = filterBySide(filterTraded(offerCache, stats) { totalCount(stats, it) }, stats)
                val chips = listOf(
                    buildSideChip(
                        layout,
                        Side.SELLS,
                        sideFilter,
                        "gui.borealisexpansion.trading.blocks.filter.sold",
                        "gui.borealisexpansion.trading.blocks.pick.sold.tip",
                        "gui.borealisexpansion.trading.blocks.pick.filter.clear",
                        !stats.isReady(),
                    ) { sideFilter = it },
                    buildSideChip(
                        layout,
                        Side.BUYS,
                        sideFilter,
                        "gui.borealisexpansion.trading.blocks.filter.bought",
                        "gui.borealisexpansion.trading.blocks.pick.bought.tip",
                        "gui.borealisexpansion.trading.blocks.pick.filter.clear",
                        !stats.isReady(),
                    ) { sideFilter = it },
                )
                layout.attach(
                    TradePicker.buildPicker(
                        context,
                        layout,
                        items,
                        "gui.borealisexpansion.trading.blocks.pick.title",
                        "gui.borealisexpansion.trading.blocks.pick.search",
                        if (sideFilter != null && stats.isReady()) {
                            "gui.borealisexpansion.trading.blocks.pick.noMatch.filtered"
                        } else {
                            "gui.borealisexpansion.trading.blocks.pick.noMatch"
                        },
                        "gui.borealisexpansion.trading.blocks.pick.cancel",
                        searchText,
                        { searchText = it },
                        { describeItem(stats, it) },
                        { picked ->
                            pickTarget = null
                            // pickTarget is cleared before applyChange so the redraw that
                            // applyChange triggers no longer attaches the picker.
                            applyChange(layout, SelectStackAction(this, picked))
                        },
                        { pickTarget = null },
                        chips,
                    )
                )
            }
            PickTarget.OTHER -> {
                // The "other" picker needs a picked item; without one it closes itself and
                // attaches nothing.
                if (stack == null) {
                    pickTarget = null
                    return
                }
                // Counts here come from the picked item's current sell and buy listings instead of
                // store.itemCounts, so goods are ranked and described by how they appear in those
                // listings.
                val stats: ItemCounts = ItemCounts.fromSellersAndBuyers(store.offersOut, store.offersIn)
                layout.attach(
                    TradePicker.buildPicker(
                        context,
                        layout,
                        filterTraded(blockCache, stats) { totalCount(stats, it) },
                        "gui.borealisexpansion.trading.blocks.pick.other.title",
                        "gui.borealisexpansion.trading.blocks.pick.search",
                        "gui.borealisexpansion.trading.blocks.pick.noMatch",
                        "gui.borealisexpansion.trading.blocks.pick.cancel",
                        otherSearch,
                        { otherSearch = it },
                        { describeOther(stats, it) },
                        { picked ->
                            pickTarget = null
                            applyChange(layout, SetStackFilterAction(this, picked))
                        },
                        { pickTarget = null },
                    )
                )
            }
        }
    }

    /** All items, narrowed to traded ones once the market stats are loaded. */
    private fun filterTraded(cache: OfferSorter.SortCache, stats: ItemCounts, count: (ItemKey2) -> Int): ItemList {
        // Until the stats are ready the whole catalog is returned unsorted, so the picker is never
        // empty while loading. After that the cache sorts the catalog by the given count.
        val items: ItemList = TradeItemCatalog.getCatalog()
        if (!stats.isReady()) {
            return items
        }
        return cache.sortCached(items, stats, ItemCountSortKey(count))
    }

    /** Keeps the items traded on [sideFilter], reusing the last result while input and side are unchanged. */
    private fun filterBySide(items: ItemList, stats: ItemCounts): ItemList {
        // With no side chosen, or with stats not ready, the input list is returned unchanged.
        val side: Side = sideFilter ?: return items
        if (!stats.isReady()) {
            return items
        }
        // The cache test uses identity (===), so a stored result is reused only when exactly the
        // same ItemList instance comes in with the same side.
        if (cachedInput === items && cachedSide == side) {
            return cachedResult
        }
        val result = ArrayList<ItemSearchKey>()
        for (entry in items.items) {
            // The loop ends at the first entry whose key is null or whose total count is zero;
            // entries after it are not checked.
            val key: ItemKey2 = ItemStackCodec.toKey(entry.stack) ?: break
            if (totalCount(stats, key) <= 0) {
                break
            }
            // SELLS keeps items with a nonzero countOf, and BUYS keeps those with a nonzero
            // progressOf, which are the two halves of totalCount.
            val matches = when (side) {
                Side.SELLS -> stats.countOf(key) > 0
                Side.BUYS -> stats.progressOf(key) > 0
            }
            if (matches) {
                result.add(entry)
            }
        }
        val filtered = ItemList(result)
        cachedInput = items
        cachedSide = side
        cachedResult = filtered
        return filtered
    }

    /**
     * Any maps to TradeRequest.Empty and Borealics to TradeRequest.Wildcard. Item maps to a
     * Specific request carrying the key's string form, falling back to Empty when the payment
     * stack has no key.
     */
    private fun tradeRequest(blockFilter: BlockFilter): TradeRequest = when (blockFilter) {
        is BlockFilter.Any -> TradeRequest.Empty
        is BlockFilter.Borealics -> TradeRequest.Wildcard
        is BlockFilter.Item -> ItemStackCodec.toKey(blockFilter.stack)?.let { TradeRequest.Specific(it.toString()) } ?: TradeRequest.Empty
    }

    /**
     * Returns zero when the store has no current key; otherwise it returns that key's count for
     * the given side from store.itemCounts. buildSideSection uses it to tell an empty result
     * caused by the filter from an item that has no listings on that side at all.
     */
    private fun filteredCount(side: Side): Int {
        val key: ItemKey2 = store.currentKey ?: return 0
        return if (side == Side.SELLS) store.itemCounts.countOf(key) else store.itemCounts.progressOf(key)
    }

    /**
     * Example: 3 from countOf and 2 from progressOf give 5. The pickers sort by this value and
     * filterBySide stops at zero.
     */
    internal fun totalCount(stats: ItemCounts, key: ItemKey2): Int = stats.countOf(key) + stats.progressOf(key)

    /**
     * While stats load, every item is selectable with no tooltip. A known key gets two lines,
     * either a count or a "none" text for each side; for example 0 sellers and 4 buyers give the
     * unsold line and the buyers line. An unknown or unmapped item is shown as not selectable.
     */
    internal fun describeItem(stats: ItemCounts, stack: ItemStack): TradePicker.Choice {
        if (!stats.isReady()) {
            return TradePicker.Choice(true, emptyList())
        }
        val key: ItemKey2? = ItemStackCodec.toKey(stack)
        if (key != null && stats.contains(key)) {
            val sellers = stats.countOf(key)
            val buyers = stats.progressOf(key)
            return TradePicker.Choice(
                true,
                listOf(
                    if (sellers > 0) {
                        TradingText.translate("gui.borealisexpansion.trading.blocks.pick.sellers", sellers)
                    } else {
                        TradingText.translate("gui.borealisexpansion.trading.blocks.pick.unsold")
                    },
                    if (buyers > 0) {
                        TradingText.translate("gui.borealisexpansion.trading.blocks.pick.buyers", buyers)
                    } else {
                        TradingText.translate("gui.borealisexpansion.trading.blocks.pick.unbought")
                    },
                ),
            )
        }
        return TradePicker.Choice(
            false,
            listOf(TradingText.translate("gui.borealisexpansion.trading.blocks.pick.untraded")),
        )
    }

    internal fun describeOther(stats: ItemCounts, stack: ItemStack): TradePicker.Choice {
        if (!stats.isReady()) {
            return TradePicker.Choice(true, emptyList())
        }
        val key: ItemKey2? = ItemStackCodec.toKey(stack)
        // A stack without a key counts as zero on both sides, so it falls into the not-selectable
        // branch below.
        val sellers = if (key == null) 0 else stats.countOf(key)
        val buyers = if (key == null) 0 else stats.progressOf(key)
        if (sellers == 0 && buyers == 0) {
            return TradePicker.Choice(
                false,
                listOf(TradingText.translate("gui.borealisexpansion.trading.blocks.pick.other.none")),
            )
        }
        // Only nonzero sides get a line, so the tooltip has one or two entries.
        val tooltip = ArrayList<String>(2)
        if (sellers > 0) {
            tooltip.add(TradingText.translate("gui.borealisexpansion.trading.blocks.pick.other.selling", sellers))
        }
        if (buyers > 0) {
            tooltip.add(TradingText.translate("gui.borealisexpansion.trading.blocks.pick.other.buying", buyers))
        }
        return TradePicker.Choice(true, tooltip)
    }

    // endregion

    // region Item view ---------------

    /** View of the picked item: title, filter row, quick picks and the sell/buy sections. */
    private fun buildSearchSection(context: UiContext, box: Box, layout: Layoutable, stack: ItemStack) {
        val theme: Theme = context.theme
        val padding: Float = getPadding(context)
        val width: Float = getContentWidth(context, box)
        val rowH: Float = rowHeight(context)
        // The refresh and explore buttons share this width and sit side by side at the right end
        // of the top row, 6 pixels apart.
        val buttonWidth: Float = getFilterWidth(context, width)
        val refreshButton: Button = UiPresets.accentButton(
            context,
            TradingText.translate("gui.borealisexpansion.trading.refresh"),
            context.css(12f),
            BlocksRefreshAction(this, layout),
        )
        refreshButton.width = buttonWidth
        refreshButton.height = rowH
        refreshButton.x = padding + width - buttonWidth
        refreshButton.y = 0f
        box.add(refreshButton)

        // Example: with padding 8, width 372 and button width 78, the explore button sits at 8 +
        // 372 - 78 - 6 - 78 = 218.
        val exploreX: Float = padding + width - buttonWidth - context.css(6f) - buttonWidth
        val exploreButton: Button = buildExploreButton(context, layout)
        exploreButton.width = buttonWidth
        exploreButton.height = rowH
        exploreButton.x = exploreX
        exploreButton.y = 0f
        box.add(exploreButton)

        val step: Float = getColumnStep(context)
        // The title gets the space between the column step and 8 pixels before the explore button,
        // minus room for the clear button. Continuing the example: 218 - 8 - 44 = 166, and 166 - 8
        // - 18 = 140 for the title.
        val titleSpace: Float = max(0f, exploreX - context.css(8f) - step)
        val clearSize: Float = context.css(18f)
        val titleSize: Float = context.css(14f)
        val titleWidth: Float = max(0f, titleSpace - context.css(8f) - clearSize)
        val name: String = stack.func_82833_r()
        val title = Label(UiPresets.ellipsize(name, titleSize, titleWidth), titleSize, theme.textPrimary)
        title.x = step
        title.y = UiText.centerY(rowH, titleSize)
        box.add(title)
        // The clear button is placed from the title's actual width after ellipsizing, so it sits
        // right after the visible text.
        val clearX: Float = title.x + title.width + context.css(8f)
        val mutedColor: Int = theme.textMuted
        val errorColor: Int = theme.error
        val onClear = ClearPickAction(this, layout)
        box.add(ClearPickButton(clearSize, clearX, rowH, mutedColor, errorColor, onClear))

        val filterY: Float = rowH + context.css(6f)
        // The filter row returns its height, which is one row or two depending on whether the
        // chips fit, so everything below is positioned from that result.
        val filterHeight: Float = buildFilterRow(context, box, layout, padding, width, filterY, context.css(24f))
        // The status label is created before the quick picks because buildQuickPicks needs it for
        // cap messages; its y is set later, once the strip height is known.
        val statusLabel = Label("", context.css(11f), theme.warning)
        statusLabel.autoSizing = false
        statusLabel.x = padding
        statusLabel.width = width
        statusLabel.height = context.css(12f)
        val stripY: Float = filterY + filterHeight + context.css(6f)
        val quickPicks: Box? = buildQuickPicks(context, layout, width, statusLabel)
        if (quickPicks != null) {
            quickPicks.x = padding
            quickPicks.y = stripY
            box.add(quickPicks)
        }
        val stripHeight: Float = quickPicksHeight(context, quickPicks)
        addDemoNotice(context, box, padding, width, stripY + stripHeight)
        // With the store not enabled, sectionGap leaves 14 pixels here for the demo notice drawn
        // at the same y.
        val statusY: Float = stripY + stripHeight + sectionGap(context)
        statusLabel.y = statusY
        box.add(statusLabel)
        updateStatus(statusLabel)

        // The list starts 18 pixels below the status label and takes the rest of the box height at
        // full box width, relying on contentPadding for its inner inset.
        val listY: Float = statusY + context.css(18f)
        val scroll = ScrollView()
        scroll.y = listY
        scroll.width = box.width
        scroll.height = box.height - listY
        scroll.contentPadding = padding
        box.add(scroll)
        var y: Float = padding
        // A null tradeSide shows both sections. The selling section runs first and returns its
        // bottom y, and the buying section starts there.
        if (tradeSide != Side.BUYS) {
            y = buildSideSection(
                context, layout, scroll, y, stack, width, statusLabel, Side.SELLS,
                store.offersOut, sellerPool, store.isDirty,
                "gui.borealisexpansion.trading.blocks.section.selling",
                "gui.borealisexpansion.trading.blocks.section.selling.for",
                "gui.borealisexpansion.trading.blocks.section.selling.empty",
            )
        }
        if (tradeSide != Side.SELLS) {
            buildSideSection(
                context, layout, scroll, y, stack, width, statusLabel, Side.BUYS,
                store.offersIn, buyerPool, store.isOtherReady,
                "gui.borealisexpansion.trading.blocks.section.buying",
                "gui.borealisexpansion.trading.blocks.section.buying.for",
                "gui.borealisexpansion.trading.blocks.section.buying.empty",
            )
        }
    }

    /** Explore view: sample listings of the whole market. */
    private fun buildBlockSection(context: UiContext, box: Box, layout: Layoutable) {
        val theme: Theme = context.theme
        val padding: Float = getPadding(context)
        val width: Float = getContentWidth(context, box)
        val rowH: Float = rowHeight(context)
        val buttonWidth: Float = getFilterWidth(context, width)
        // Here the explore and pick buttons use action objects (StartExploreAction,
        // OpenItemPickerAction) instead of the inline lambdas used by buildExploreSection.
        val exploreButton: Button = UiPresets.accentButton(
            context,
            TradingText.translate("gui.borealisexpansion.trading.blocks.explore"),
            context.css(12f),
            StartExploreAction(this, layout),
        )
        exploreButton.width = buttonWidth
        exploreButton.height = rowH
        exploreButton.x = padding + width - buttonWidth
        exploreButton.y = 0f
        exploreButton.tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.blocks.explore.hint"))
        box.add(exploreButton)

        val step: Float = getColumnStep(context)
        // This is the same width rule as in buildExploreSection: from the column step to 8 pixels
        // before the explore button, at most 150.
        val pickWidth: Float = min(context.css(150f), max(0f, padding + width - buttonWidth - context.css(8f) - step))
        val pickButton: Button = UiPresets.accentButton(
            context,
            TradingText.translate("gui.borealisexpansion.trading.blocks.pick.title"),
            context.css(12f),
            OpenItemPickerAction(this, context, layout),
        )
        pickButton.width = pickWidth
        pickButton.height = rowH
        pickButton.x = step
        pickButton.y = 0f
        box.add(pickButton)

        val stripY: Float = rowH + context.css(6f)
        // Passing false hides the favourite toggle header, since the sample view has no picked
        // item to favourite.
        val quickPicks: Box? = buildQuickPicks(context, layout, width, null, false)
        if (quickPicks != null) {
            quickPicks.x = padding
            quickPicks.y = stripY
            box.add(quickPicks)
        }
        val stripHeight: Float = quickPicksHeight(context, quickPicks)
        addDemoNotice(context, box, padding, width, stripY + stripHeight)
        val statusY: Float = stripY + stripHeight + sectionGap(context)
        val statusLabel = Label("", context.css(11f), theme.warning)
        statusLabel.autoSizing = false
        statusLabel.x = padding
        statusLabel.width = width
        statusLabel.height = context.css(12f)
        statusLabel.y = statusY
        box.add(statusLabel)
        // The sample view shows its own pending text while the store is closed.
        updateStatus(statusLabel, "gui.borealisexpansion.trading.blocks.explore.pending")

        val listY: Float = statusY + context.css(18f)
        val scroll = ScrollView()
        scroll.y = listY
        scroll.width = box.width
        scroll.height = box.height - listY
        scroll.contentPadding = padding
        box.add(scroll)

        // With no samples the method returns early; the empty text appears only while the store is
        // open, because a closed store is already reported by the status label.
        val samples: List<Listing> = store.pendingItems
        if (samples.isEmpty()) {
            if (!store.isClosed) {
                val textSize: Float = context.css(11f)
                val empty = Label(
                    TradingText.translate("gui.borealisexpansion.trading.blocks.explore.empty"),
                    textSize,
                    theme.textMuted,
                )
                empty.autoSizing = false
                empty.width = width
                empty.x = padding
                empty.y = padding
                scroll.add(empty)
            }
            return
        }
        var y: Float = padding
        // All samples are ranked and drawn as selling listings through samplePool.
        for (listing in rankListings(samples, layout, Side.SELLS, samplePool)) {
            val card: Box = buildListingCard(
                context, layout, listing, Side.SELLS, width, statusLabel,
                "gui.borealisexpansion.trading.blocks.trades.sample",
            )
            card.x = padding
            card.y = y
            scroll.add(card)
            y += card.height + context.css(10f)
        }
        // When the store reports its items as loaded, a note with the number of samples follows
        // the last card.
        if (store.isItemsLoaded) {
            val textSize: Float = context.css(10f)
            val truncated = Label(
                UiPresets.ellipsize(
                    TradingText.translate("gui.borealisexpansion.trading.blocks.explore.truncated", samples.size),
                    textSize,
                    width,
                ),
                textSize,
                theme.textMuted,
            )
            truncated.autoSizing = false
            truncated.width = width
            truncated.x = padding
            truncated.y = y
            scroll.add(truncated)
        }
    }

    /** Shows [pendingKey] while the store is busy, else the store's current message, if any. */
    private fun updateStatus(label: Label, pendingKey: String = "gui.borealisexpansion.trading.blocks.pending") {
        // While the store is closed the pending text always wins. Otherwise only a
        // Feedback.Message changes the label, and any other feedback leaves the text as it was.
        if (store.isClosed) {
            label.text = TradingText.translate(pendingKey)
            return
        }
        val message: Feedback.Message = store.feedback as? Feedback.Message ?: return
        val args: Collection<Any> = message.args
        // The message's arguments are spread into translate, so the key's placeholders receive
        // them in order.
        label.text = TradingText.translate(message.messageKey, *args.toTypedArray())
    }

    /** One section (selling or buying) of the item view; returns the y below it. */
    private fun buildSideSection(
        context: UiContext,
        layout: Layoutable,
        scroll: ScrollView,
        startY: Float,
        stack: ItemStack,
        width: Float,
        statusLabel: Label,
        side: Side,
        listings: List<Listing>,
        pool: ShuffledSorter.AppendShuffled<Listing>,
        truncated: Boolean,
        titleKey: String,
        filterKey: String,
        emptyKey: String,
    ): Float {
        val padding: Float = getPadding(context)
        var y: Float = startY
        val titleSize: Float = context.css(12f)
        // Any gives an empty text, so the heading below gets no "for ..." suffix.
        val filterText: String? = when (val current = filter) {
            is BlockFilter.Any -> ""
            is BlockFilter.Borealics -> TradingText.translate("gui.borealisexpansion.trading.blocks.filter.borealics")
            is BlockFilter.Item -> current.stack.func_82833_r()
        }
        val heading: String = TradingText.translate(titleKey, stack.func_82833_r())
        val suffix: String = if (filterText!!.isEmpty()) {
            ""
        } else {
            " " + TradingText.translate(filterKey, filterText)
        }
        val title: Label = UiPresets.mutedLabel(context, UiPresets.ellipsize(heading + suffix, titleSize, width), titleSize)
        title.autoSizing = false
        title.width = width
        title.color = context.theme.textPrimary
        title.x = padding
        title.y = y
        scroll.add(title)
        // The next element starts 7 pixels below the section title.
        y += title.height + context.css(7f)

        if (listings.isEmpty()) {
            // The "filtered" empty text is chosen when a payment filter is set but filteredCount
            // shows this side has listings for the current key, meaning the filter hid them.
            // Otherwise the section's own empty text is used.
            val key: String = if (filter !is BlockFilter.Any && filteredCount(side) > 0) {
                "gui.borealisexpansion.trading.blocks.section.empty.filtered"
            } else {
                emptyKey
            }
            val textSize: Float = context.css(11f)
            val empty = Label(TradingText.translate(key), textSize, context.theme.textMuted)
            empty.autoSizing = false
            empty.width = width
            empty.x = padding
            empty.y = y
            scroll.add(empty)
            // An empty section still reserves its title, its message and 18 pixels below.
            return y + empty.height + context.css(18f)
        }
        // Cards are stacked with 10 pixels between them, in the order rankListings gives.
        for (listing in rankListings(listings, layout, side, pool)) {
            val card: Box = buildListingCard(
                context, layout, listing, side, width, statusLabel,
                "gui.borealisexpansion.trading.blocks.trades",
            )
            card.x = padding
            card.y = y
            scroll.add(card)
            y += card.height + context.css(10f)
        }
        // The truncation note shows the number of listings the section received.
        if (truncated) {
            val textSize: Float = context.css(10f)
            val note = Label(
                UiPresets.ellipsize(
                    TradingText.translate("gui.borealisexpansion.trading.blocks.section.truncated", listings.size),
                    textSize,
                    width,
                ),
                textSize,
                context.theme.textMuted,
            )
            note.autoSizing = false
            note.width = width
            note.x = padding
            note.y = y
            scroll.add(note)
            y += note.height + context.css(4f)
        }
        // 12 pixels are added after each section, so the buying section starts clear of the
        // selling one.
        return y + context.css(12f)
    }

    /** Samples, searches and orders the listings; ignored listings go last. */
    private fun rankListings(
        listings: List<Listing>,
        layout: Layoutable,
        side: Side,
        pool: ShuffledSorter.AppendShuffled<Listing>,
    ): List<Listing> =
        ShuffledSorter.sortedWithRank(
            pool.appendShuffled(listings),
            layout.search(),
            { listing: Listing -> listing.ownerName },
            SideComparator(side),
        )
            .sortedWith(ListingOrder<Listing>())
            .sortedBy { isIgnored(it) }

    /** Filter row: payment filter slot and name, borealics shortcut and the sell/buy chips; returns its height. */
    private fun buildFilterRow(
        context: UiContext,
        box: Box,
        layout: Layoutable,
        x: Float,
        width: Float,
        y: Float,
        rowH: Float,
    ): Float {
        val theme: Theme = context.theme
        val textSize: Float = context.css(11f)
        val caption = Label(
            TradingText.translate("gui.borealisexpansion.trading.blocks.filter.other"),
            textSize,
            theme.textMuted,
        )
        caption.x = x
        caption.y = y + UiText.centerY(rowH, textSize)
        box.add(caption)

        val slotSize: Float = context.css(22f)
        val slotX: Float = caption.x + caption.width + context.css(8f)
        // Any counts as unfiltered. That choice drives the slot style, the clear button and the
        // space reserved for it.
        val filtered: Boolean = filter !is BlockFilter.Any
        val slot = Box(TradePicker.panelStyle(context, filtered))
        slot.x = slotX
        slot.y = y + (rowH - slotSize) / 2
        slot.width = slotSize
        slot.height = slotSize
        slot.tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.blocks.filter.slot"))
        slot.onClick = { openPicker(context, layout, PickTarget.OTHER) }
        // Only an Item filter shows an icon in the slot, and its tooltip replaces the generic slot
        // hint.
        val itemFilter: BlockFilter.Item? = filter as? BlockFilter.Item
        if (itemFilter != null) {
            val iconSize: Float = slotSize * 0.72f
            val icon = ItemIcon(itemFilter.stack)
            icon.x = (slotSize - iconSize) / 2
            icon.y = (slotSize - iconSize) / 2
            icon.width = iconSize
            icon.height = iconSize
            slot.add(icon)
            slot.tooltip = ItemStackBox.getTooltipLines(itemFilter.stack)
        }
        box.add(slot)

        val rowEnd: Float = x + width
        val buttonWidth: Float = getFilterWidth(context, width)
        val buttonHeight: Float = context.css(20f)
        // chipsStart first marks the left edge of the Borealics button. When the chips fit inline
        // it moves further left, so it always ends up as the right limit of the filter name.
        var chipsStart: Float = rowEnd - buttonWidth
        // With the Borealics filter already active the button is left out, but its space is still
        // kept free.
        if (filter !is BlockFilter.Borealics) {
            val borealicsButton: Button = UiPresets.accentButton(
                context,
                TradingText.translate("gui.borealisexpansion.trading.blocks.filter.borealics"),
                textSize,
            ) { applyChange(layout, SelectBorealicsFilterAction(this)) }
            borealicsButton.width = buttonWidth
            borealicsButton.height = buttonHeight
            borealicsButton.x = chipsStart
            borealicsButton.y = y + (rowH - buttonHeight) / 2
            box.add(borealicsButton)
        }

        val chips: List<UiPresets.NavItem> = listOf(
            buildSideChip(
                layout,
                Side.SELLS,
                tradeSide,
                "gui.borealisexpansion.trading.blocks.filter.sold",
                "gui.borealisexpansion.trading.blocks.filter.sold.tip",
                "gui.borealisexpansion.trading.blocks.filter.section.clear",
            ) { tradeSide = it },
            buildSideChip(
                layout,
                Side.BUYS,
                tradeSide,
                "gui.borealisexpansion.trading.blocks.filter.bought",
                "gui.borealisexpansion.trading.blocks.filter.bought.tip",
                "gui.borealisexpansion.trading.blocks.filter.section.clear",
            ) { tradeSide = it },
        )
        val chipGap: Float = context.css(4f)
        val chipWidths: List<Float> = chips.map {
            // Each chip is as wide as its padded text, but never more than 16% of the row width.
            min(UiPresets.paddedTextWidth(context, it.label, textSize), width * 0.16f)
        }
        val chipsWidth: Float = chipWidths.sum() + chipGap * (chips.size - 1)
        val labelX: Float = slotX + slotSize + context.css(8f)
        val clearSpace: Float = if (filtered) context.css(26f) else 0f
        // The chips share the first line only when enough room is left for the filter name.
        val fitsInline: Boolean =
            chipsStart - context.css(6f) - chipsWidth - context.css(16f) - clearSpace - labelX >= context.css(48f)
        var chipRight: Float
        val chipY: Float
        if (fitsInline) {
            chipRight = chipsStart - context.css(6f)
            chipY = y + (rowH - buttonHeight) / 2
            // Inline chips end 6 pixels before chipsStart, which then moves to the chips' left
            // edge so the filter name stops before them. On the second line the chips are right
            // aligned to the row end and chipsStart stays put.
            chipsStart = chipRight - chipsWidth
        } else {
            chipRight = x + width
            chipY = y + rowH + context.css(4f) + (rowH - buttonHeight) / 2
        }
        // Chips are laid out right to left: the last chip ends at chipRight, and each earlier one
        // ends chipGap to the left of the one after it.
        for (i in chips.size - 1 downTo 0) {
            val chipX: Float = chipRight - chipWidths[i]
            val chipButton: Button = UiPresets.navButton(context, chips[i], textSize)
            chipButton.width = chipWidths[i]
            chipButton.height = buttonHeight
            chipButton.x = chipX
            chipButton.y = chipY
            UiPresets.fitButtonLabel(context, chipButton)
            box.add(chipButton)
            chipRight = chipX - chipGap
        }

        // The filter name's color reflects the filter kind: muted for Any, green for Borealics,
        // primary text for an item.
        val pair: Pair<String, Int> = when (val current = filter) {
            is BlockFilter.Any -> TradingText.translate("gui.borealisexpansion.trading.blocks.filter.any") to theme.textMuted
            is BlockFilter.Borealics -> TradingText.translate("gui.borealisexpansion.trading.blocks.filter.borealics") to theme.auroraGreen
            is BlockFilter.Item -> current.stack.func_82833_r() to theme.textPrimary
        }
        val filterLabel = Label(
            UiPresets.ellipsize(
                pair.first,
                textSize,
                max(0f, chipsStart - context.css(16f) - clearSpace - labelX),
            ),
            textSize,
            pair.second,
        )
        filterLabel.x = labelX
        filterLabel.y = y + UiText.centerY(rowH, textSize)
        box.add(filterLabel)
        if (filtered) {
            val clearSize: Float = context.css(18f)
            val mutedColor: Int = theme.textMuted
            val errorColor: Int = theme.error
            val onClear = ClearFilterAction(this, layout)
            // The clear button is placed from filterLabel, so it follows the name's drawn width.
            box.add(ClearFilterButton(clearSize, filterLabel, context, y, rowH, mutedColor, errorColor, onClear))
        }
        // The row is one line tall, or two lines plus a 4 pixel gap when the chips wrapped.
        return if (fitsInline) rowH else rowH + context.css(4f) + rowH
    }

    private fun buildSideChip(
        layout: Layoutable,
        side: Side,
        current: Side?,
        labelKey: String,
        tipKey: String,
        clearKey: String,
        pending: Boolean = false,
        onSelect: (Side?) -> Unit,
    ): UiPresets.NavItem {
        // A chip is active only when the shown side equals its own side.
        val active: Boolean = current == side
        val tooltip = ArrayList<String>(3)
        tooltip.add(TradingText.translate(tipKey))
        tooltip.add(TradingText.translate(clearKey))
        // The pending note is added only to an active chip whose stats are still loading.
        if (active && pending) {
            tooltip.add(TradingText.translate("gui.borealisexpansion.trading.blocks.pick.filter.pending"))
        }
        val text: String = TradingText.translate(labelKey)
        // While pending, an active chip is still shown as inactive. The action receives the active
        // state, the side and the callback that writes the chosen side.
        return UiPresets.NavItem(text, tooltip, active && !pending, ToggleSideAction(onSelect, active, side, layout))
    }

    // endregion

    // region Listing cards ---------------

    private fun buildListingCard(
        context: UiContext,
        layout: Layoutable,
        listing: Listing,
        side: Side,
        width: Float,
        statusLabel: Label,
        tradesKey: String,
    ): Box {
        val theme: Theme = context.theme
        val ignored: Boolean = isIgnored(listing)
        // A card is highlighted when the layout's search contains the owner name.
        val highlighted: Boolean = layout.search().contains(listing.ownerName)
        // A card is dimmed when its listing is ignored or not masked. Dimmed cards use the flat
        // dimmed style and faded colors, and highlighting is dropped for them.
        val dimmed: Boolean = ignored || !listing.isMasked
        val card: Box = if (dimmed) {
            Box(dimmedCardStyle(context))
        } else {
            Box(UiPresets.glassStyle(context, if (highlighted) theme.warning else null))
        }
        card.width = width
        val inset: Float = context.css(12f)
        val owner = TradeRow(
            context,
            listing.ownerName,
            layout.search(),
            context.css(13f),
            onToggled = FavouriteToggledRefresh(layout),
            onStarClickedWithoutOnFavorite = FavouriteCapNotice(statusLabel, layout),
        )
        owner.x = inset
        owner.y = context.css(10f)
        owner.sellerLabel.color = dimIf(owner.sellerLabel.color, dimmed)
        card.add(owner)

        val buttonWidth: Float = context.css(92f)
        val buttonHeight: Float = context.css(24f)
        val buttonX: Float = width - inset - buttonWidth
        val ignoreSize: Float = context.css(18f)
        // The ignore toggle sits 6 pixels left of the teleport button; the stock warning and the
        // narrow trade rows stop 8 pixels before it.
        val ignoreX: Float = buttonX - context.css(6f) - ignoreSize
        val warpY: Float = owner.y + owner.height + context.css(5f)
        val warpLabel = Label(
            TradingText.translate("gui.borealisexpansion.trading.blocks.warp", listing.warpName),
            context.css(11f),
            dimIf(theme.auroraBlue, dimmed),
        )
        warpLabel.x = inset
        warpLabel.y = warpY
        card.add(warpLabel)
        // A warning is shown only when StockWarnings returns a key for the listing's flags; it
        // fills the gap between the warp text and the ignore toggle.
        val warningKey: String? = StockWarnings.keyFor(listing.flags)
        if (warningKey != null) {
            val textSize: Float = context.css(11f)
            val warningX: Float = warpLabel.x + warpLabel.width + context.css(10f)
            val warning = Label(
                UiPresets.ellipsize(
                    TradingText.translate(warningKey),
                    textSize,
                    max(0f, ignoreX - context.css(8f) - warningX),
                ),
                textSize,
                theme.warning.withAlpha(0.45f),
            )
            warning.x = warningX
            warning.y = warpY
            card.add(warning)
        }

        val tradesY: Float = warpY + context.css(16f)
        val tradesLabel: Label = UiPresets.mutedLabel(context, TradingText.translate(tradesKey), context.css(11f))
        tradesLabel.x = inset
        tradesLabel.y = tradesY
        tradesLabel.color = dimIf(tradesLabel.color, dimmed)
        card.add(tradesLabel)

        val tradeRowHeight: Float = context.css(20f)
        val rowGap: Float = context.css(3f)
        val rowsY: Float = tradesY + context.css(15f)
        val rows: List<TradeSidePair> = listing.trades
        // Example: with rowsY 60 and 3 rows, the height is 60 + 3*20 + 2*3 + 10 = 136. With no
        // rows it is rowsY + 10.
        card.height = rowsY +
            (if (rows.isEmpty()) 0f else rows.size * tradeRowHeight + (rows.size - 1) * rowGap) +
            context.css(10f)
        // The teleport button is centred on the whole card, so it is placed only after the height
        // is known.
        val buttonY: Float = (card.height - buttonHeight) / 2
        val loading: Boolean = store.isClosed
        val teleport = Button(
            TradingText.translate("gui.borealisexpansion.trading.blocks.teleport"),
            context.css(12f),
            TeleportToListingAction(this, statusLabel, listing, layout),
        )
        teleport.width = buttonWidth
        teleport.height = buttonHeight
        teleport.x = buttonX
        teleport.y = buttonY
        // A dimmed card or a closed store only changes the button's look; the teleport action
        // stays attached.
        if (dimmed || loading) {
            teleport.fill = Fill.Solid(theme.nightDeep.withAlpha(0.45f))
            teleport.glowColor = theme.border
            teleport.textColor = theme.textMuted
        }
        card.add(teleport)
        addIgnoreToggle(
            context,
            card,
            ignoreX,
            buttonY + (buttonHeight - ignoreSize) / 2,
            ignoreSize,
            ignored,
            ToggleIgnoreAction(this, listing, layout, statusLabel),
        )

        val fullWidth: Float = width - inset - inset
        val narrowWidth: Float = max(0f, ignoreX - context.css(8f) - inset)
        var rowY: Float = rowsY
        for (row in rows) {
            // Rows beside the teleport button leave room for it.
            val rowWidth: Float = if (rowY < buttonY + buttonHeight && rowY + tradeRowHeight > buttonY) narrowWidth else fullWidth
            val rowBox: Box = buildTradeRow(context, row, side, rowWidth, tradeRowHeight, dimmed)
            rowBox.x = inset
            rowBox.y = rowY
            card.add(rowBox)
            rowY += tradeRowHeight + rowGap
        }
        return card
    }

    /**
     * A listing counts as ignored when either its warp is in the default ignore set or its owner
     * is in the ignore list; both are shared instances.
     */
    internal fun isIgnored(listing: Listing): Boolean =
        IgnoreSet.DEFAULT.contains(listing.warpName) || IgnoreList.INSTANCE.contains(listing.ownerName)

    /** Ignores or un-ignores the listing's warp and owner; false when the ignore lists are full. */
    internal fun toggleIgnore(listing: Listing): Boolean {
        val warps = IgnoreSet.DEFAULT
        val owners = IgnoreList.INSTANCE
        // Un-ignoring removes both the warp and the owner, even when only one of them matched.
        if (isIgnored(listing)) {
            warps.remove(listing.warpName)
            owners.remove(listing.ownerName)
            return true
        }
        // Ignoring adds both entries only when neither list is full; otherwise nothing changes and
        // false is returned.
        if (!warps.isFull() && !owners.isFull) {
            warps.add(listing.warpName)
            owners.add(listing.ownerName)
            return true
        }
        return false
    }

    /**
     * The dimmed style is a 30% alpha night fill with the card radius and a 1 pixel border in the
     * theme's border color.
     */
    private fun dimmedCardStyle(context: UiContext): BoxStyle {
        val theme: Theme = context.theme
        return BoxStyle(
            Fill.Solid(theme.nightDeep.withAlpha(0.3f)),
            context.css(theme.radiusCard),
            Border(theme.border, context.css(1f)),
        )
    }

    /**
     * Dimmed colors are drawn at 45% alpha; undimmed colors pass through unchanged.
     */
    private fun dimIf(color: Int, dimmed: Boolean): Int = if (dimmed) color.withAlpha(0.45f) else color

    private fun addIgnoreToggle(
        context: UiContext,
        box: Box,
        x: Float,
        y: Float,
        size: Float,
        ignored: Boolean,
        onToggle: () -> Unit,
    ) {
        val theme: Theme = context.theme
        // The colors swap with the state: an ignored listing shows warning and hovers green, while
        // a normal one shows muted and hovers warning.
        val color: Int = if (ignored) theme.warning else theme.textMuted
        val hoverColor: Int = if (ignored) theme.auroraGreen else theme.warning
        val tooltipKey: String = if (ignored) {
            "gui.borealisexpansion.trading.blocks.ignore.remove"
        } else {
            "gui.borealisexpansion.trading.blocks.ignore.add"
        }
        box.add(BlocksIgnoreToggleButton(size, x, y, tooltipKey, color, hoverColor, onToggle))
    }

    /** One trade of a listing: commission, the given good, an arrow and the received good. */
    private fun buildTradeRow(
        context: UiContext,
        row: TradeSidePair,
        side: Side,
        width: Float,
        height: Float,
        dimmed: Boolean,
    ): Box {
        val theme: Theme = context.theme
        val rowBox = Box()
        rowBox.width = width
        rowBox.height = height
        // The left column is 170 pixels wide: the commission is right aligned within its first
        // 164, the given good uses the space left of the commission, and the arrow starts at 170.
        val columnWidth: Float = context.css(170f)
        // When buying, the given good (buyLedger) is drawn as primary; when selling, the received
        // good (sellLedger) is.
        val buying: Boolean = side == Side.BUYS
        val leftWidth: Float = columnWidth - context.css(6f)
        val leftSpace: Float = addCommission(context, rowBox, row.slot, leftWidth, height, dimmed)
        addTradeGood(context, rowBox, row.buyLedger, 0f, leftSpace, height, buying, dimmed)
        val arrowWidth: Float = context.css(14f)
        val arrowHeight: Float = context.css(9f)
        val arrow = BarsIcon(dimIf(theme.auroraGreen, dimmed), context.css(1.6f))
        arrow.x = columnWidth
        arrow.y = (height - arrowHeight) / 2
        arrow.width = arrowWidth
        arrow.height = arrowHeight
        rowBox.add(arrow)
        // The received good starts 8 pixels after the 14 pixel arrow and takes the rest of the row
        // width.
        val rightX: Float = columnWidth + arrowWidth + context.css(8f)
        addTradeGood(context, rowBox, row.sellLedger, rightX, width - rightX, height, !buying, dimmed)
        return rowBox
    }

    /** Right-aligns the commission before [right]; returns the width left for the good. */
    private fun addCommission(
        context: UiContext,
        box: Box,
        commission: Int,
        right: Float,
        height: Float,
        dimmed: Boolean,
    ): Float {
        // Zero or negative commission draws nothing and leaves the full width for the good.
        if (commission <= 0) {
            return right
        }
        val textSize: Float = context.css(11f)
        val gap: Float = context.css(5f)
        val text: String = UiPresets.ellipsize(
            TradingText.translate(
                "gui.borealisexpansion.trading.blocks.commission.short",
                CurrencyFormat.format(commission.toLong()),
            ),
            textSize,
            max(0f, right - context.css(64f) - gap),
        )
        val textWidth: Float = UiText.width(text, textSize)
        val label = Label(text, textSize, dimIf(context.theme.auroraGreen, dimmed))
        label.x = right - textWidth
        label.y = UiText.centerY(height, textSize)
        label.tooltip = listOf(
            TradingText.translate(
                "gui.borealisexpansion.trading.blocks.commission",
                CurrencyFormat.tradingText(commission.toLong()),
            )
        )
        box.add(label)
        // Example: right 164 and a 40 pixel commission text leave max(0, 164 - 40 - 5) = 119 for
        // the good.
        return max(0f, right - textWidth - gap)
    }

    private fun addTradeGood(
        context: UiContext,
        box: Box,
        good: LedgerEntry,
        x: Float,
        width: Float,
        height: Float,
        primary: Boolean,
        dimmed: Boolean,
    ) {
        val theme: Theme = context.theme
        val textSize: Float = context.css(11f)
        // An Amount is drawn as a currency label, and a Stacked entry as an icon followed by its
        // name. Any other kind of entry draws nothing.
        if (good is LedgerEntry.Amount) {
            val price: Label = CurrencyFormat.createLabel(
                context,
                good.amount.toLong(),
                context.css(12f),
                dimIf(theme.auroraGreen, dimmed),
            )
            price.x = x
            price.y = UiText.centerY(height, context.css(12f))
            box.add(price)
        } else if (good is LedgerEntry.Stacked) {
            val iconSize: Float = context.css(18f)
            val icon = ItemStackBox(context, good.stack, iconSize)
            icon.x = x
            icon.y = (height - iconSize) / 2
            box.add(icon)
            val textX: Float = x + iconSize + context.css(6f)
            val name: String = good.stack.func_82833_r()
            val label = Label(
                UiPresets.ellipsize(name, textSize, x + width - textX),
                textSize,
                dimIf(if (primary) theme.textPrimary else theme.textBody, dimmed),
            )
            label.x = textX
            label.y = UiText.centerY(height, textSize)
            box.add(label)
        }
    }

    // endregion
}
