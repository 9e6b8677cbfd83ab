/*
 * Builds the bulk trading tab's widgets from scratch on every draw call. Each pass begins by
 * syncing with the host: it applies the latest trade outcome, tracks the price map, sends one-time
 * requests, rebuilds the set of own listing ids and pushes the browse key. It then draws the tab
 * strip, the create button, the Browse, Own or Log view and at most one popup. Clicks only change
 * fields such as tab, selectedItem, draftPick, orderDialog, draft and matchPair, then call
 * invalidate.refresh(). The next draw turns the changed state into new widgets. Host requests
 * return nothing here; their results are read on later draws from host fields such as selection,
 * log and claims.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.ScrollView
import gg.borealis.ui.widgets.Tabs
import kotlin.random.Random
import kotlin.ranges.coerceAtLeast
import net.minecraft.item.ItemStack

/** Bulk trading tab with the Browse, Own and Log views and the dialogs opened from them. */
class BulkTradeTab(
    internal val host: TradeHost,
    private val clock: () -> Long = System::currentTimeMillis,
) : UiElement {

    /**
     * Returned unchanged; it has the same form as the translation keys this class passes to
     * TradingText.translate.
     */
    override val title: String = "gui.borealisexpansion.trading.tab.bulk"

    /**
     * Selects which view draw renders. drawTabs uses its ordinal as the selected index, so the
     * enum order must match the order of the label list.
     */
    internal var tab = BulkTab.BROWSE
    /**
     * Non-null while the buy dialog for one order is open. applyOutcome routes Exchange, Barter
     * and BUY transfer results to it, and drawFooter shows it only when no item picker is open.
     */
    internal var orderDialog: OrderDialog? = null
    /**
     * Create-listing draft. drawFooter shows it only when no picker and no order dialog is open,
     * and a CREATE transfer outcome sets it back to null.
     */
    internal var draft: BulkDraft? = null
    /**
     * Set by notePending once the host reports the action that was just issued as pending. The Log
     * banner and the claims text use it to choose their message keys.
     */
    private var actionSeen = false
    /**
     * Last price map object seen from the host. updatePriceMap compares it by identity, so only a
     * new map instance counts as a change.
     */
    private var priceByItem: Map<ItemKey2, Long>? = null
    /**
     * Clock time at which a non-null price map last arrived. CooldownPolicy reads it.
     */
    private var priceMapTime: Long? = null
    /**
     * Clock time of the last refreshPriceMap call. CooldownPolicy weighs it against priceMapTime.
     */
    private var lastRefreshTime: Long? = null
    /**
     * One-shot guard so that listings are requested on the first draw only.
     */
    private var listingsRequested = false
    /**
     * Shared by requestInitialData and requestLogOnce, so the log is requested at most once
     * whichever path reaches it first.
     */
    private var logRequested = false
    /**
     * One-shot guard for the first price refresh.
     */
    private var pricesRequested = false
    /**
     * Item the Browse view is centred on. It is null while nothing is picked, and in that case
     * syncBrowseKey sends a null key.
     */
    internal var selectedItem: ItemStack? = null
    /**
     * While true, Browse shows explore mode instead of the matches for one item. It starts true,
     * and selectItem sets it to false.
     */
    internal var pickedFlag = true
    /**
     * Prevents requestExploreOnce from starting a second explore. startExplore sets it without
     * checking it.
     */
    internal var exploreRequested = false
    /**
     * Incremented with each explore request. It feeds the explore list's scroll-state key, so new
     * results start with fresh scroll state.
     */
    private var exploreRevision = 0
    /**
     * Incremented by the Browse refresh button. It is part of the match list's scroll key and
     * therefore also of the shuffle seed.
     */
    internal var pickRevision = 0
    /**
     * Drawn once per tab instance. drawMatches combines it with the scroll key, so the shuffled
     * order stays fixed across redraws until the selection or pickRevision changes.
     */
    private val seed = Random.nextLong()
    /**
     * Optional second item. When set, the match sections keep only orders whose other side equals
     * it.
     */
    internal var pairedItem: ItemStack? = null
    /**
     * Which picker drawFooter opens; null means no picker is open. The Cancel callback of each
     * picker and selectItem clear it.
     */
    internal var draftPick: PickSource? = null
    /**
     * Give/want pair of the single group that is expanded. Clicking the expand toggle of the
     * expanded group sets it back to null.
     */
    internal var matchPair: Pair<ItemKey2, ItemKey2>? = null
    /**
     * Notice shown as the Log banner. applyOutcome sets it from COLLECT results, and draw drops it
     * once BulkNotice.isStale reports it stale.
     */
    internal var outcomeReader: BulkNotice? = null
    /**
     * Search text of the item picker, kept here so that it survives the picker being rebuilt each
     * draw.
     */
    internal var itemQuery = ""
    /**
     * Search text of the second-item picker, kept for the same reason as itemQuery.
     */
    internal var otherQuery = ""

    /** Ids of our own listings, used to mark them in the order lists. */
    private var pairKeys: Set<Long> = emptySet()

    /**
     * Closes every popup and the Log notice. The selected items, the current tab and the one-shot
     * request flags are kept.
     */
    override fun reset() {
        orderDialog = null
        draft = null
        draftPick = null
        outcomeReader = null
    }

    /** Which item picker is open. */
    internal enum class PickSource { ITEM, OTHER }

    /**
     * The order must stay Browse, Own, Log, because drawTabs maps the tab index to and from the
     * ordinal.
     */
    internal enum class BulkTab { BROWSE, OWN, LOG }

    /** Content column of the tab: left edge, width and side inset. */
    private class Layout(val x: Float, val w: Float, val inset: Float) {
        /**
         * Right edge of the content column, used to right-align buttons. For example, x 8 and w
         * 384 give 392.
         */
        val right: Float get() = x + w

        companion object {
            /**
             * Leaves equal padding on both sides. For example, a bounds width of 400 with a
             * padding of 8 gives x 8, w 384 and inset 8.
             */
            fun of(context: UiContext, bounds: Box): Layout {
                val pad = UiPresets.compactSpacing(context)
                return Layout(pad, bounds.width - 2 * pad, pad)
            }
        }
    }

    /**
     * The sync steps run before any widget is built, so every widget in this pass sees the same
     * host state. The order matters: pairKeys must be rebuilt before order cards read it in
     * OwnOrderMark.of.
     */
    override fun draw(context: UiContext, bounds: Box, invalidate: Layoutable) {
        // Runs first because it may set outcomeReader, which the staleness check right after it
        // can then drop.
        applyOutcome()
        // Drops the notice once BulkNotice.isStale judges it stale against the current in-transit
        // and log counts.
        if (BulkNotice.isStale(outcomeReader, host.inTransitCount, host.logCount)) {
            outcomeReader = null
        }
        updatePriceMap()
        requestInitialData()
        pairKeys = collectPairKeys()
        requestExploreOnce()
        syncBrowseKey()
        val layout = Layout.of(context, bounds)
        // Filtered once here and shared by the Browse view and the pickers in drawFooter.
        val offers = PriceEntry.filterByKind(host.snapshotOffers())
        drawTabs(context, bounds, invalidate, layout)
        drawCreateButton(context, bounds, invalidate, layout)
        drawDemo(context, bounds, layout)
        when (tab) {
            BulkTab.BROWSE -> drawBrowse(context, bounds, invalidate, layout, offers)
            BulkTab.OWN -> drawOwn(context, bounds, invalidate, layout)
            BulkTab.LOG -> drawLog(context, bounds, invalidate, layout)
        }
        // In explore mode the order dialog matches against the filtered buyOffers, because the
        // explore cards come from that list. In every other case it matches against the same
        // offers as Browse.
        drawFooter(
            context,
            invalidate,
            offers,
            if (tab == BulkTab.BROWSE && pickedFlag) PriceEntry.filterByKind(host.buyOffers) else offers,
        )
    }

    /** Applies the host's latest trade outcome to the open dialogs and notices. */
    private fun applyOutcome() {
        // OutcomeResolver decides, from the outcome, host.selectedBuy and the requestId of the
        // open dialog, whether the dialog receives the outcome and whether the source is settled.
        // When the dialog should not receive it, dialog is null and the dialog calls below do
        // nothing.
        val outcome = host.selection
        val resolution = OutcomeResolver.resolve(outcome, host.selectedBuy, orderDialog?.requestId)
        val dialog = if (resolution.applyToDialog) orderDialog else null
        when (outcome) {
            is TradeOutcome.Transfer -> when (outcome.account) {
                // A BUY transfer passes the price and fee kind to the dialog. A CREATE transfer
                // closes the draft. A COLLECT transfer turns into a Log notice.
                MarketOperation.BUY -> dialog?.pick(outcome.price, outcome.feeKind)
                MarketOperation.CREATE -> draft = null
                MarketOperation.COLLECT -> outcomeReader = BulkNotice.of(outcome.price, outcome.fee)
                else -> {}
            }
            is TradeOutcome.Exchange -> dialog?.pay(outcome.pay, outcome.receive)
            is TradeOutcome.Barter -> dialog?.charge(outcome.pay, outcome.receive)
            is TradeOutcome.Refund -> if (outcome.account == MarketOperation.COLLECT) {
                outcomeReader = BulkNotice.ofRefund(outcome.note)
                host.clearSelection()
            } else if (outcome.account == MarketOperation.CREATE) {
                draft?.message = TradingText.translate(outcome.note)
                host.clearSelection()
            }
            else -> {}
        }
        // Settles all pending items on the host when the resolver asks for it, whichever outcome
        // type arrived.
        if (resolution.consumeSource) host.settleAll()
        // Clears the host selection for every non-null outcome except refunds. A BUY refund is
        // cleared only when the resolver sets consumeReader. Any other refund is left in place and
        // is read again on the next draw.
        if (outcome != null &&
            (outcome !is TradeOutcome.Refund || (outcome.account == MarketOperation.BUY && resolution.consumeReader))
        ) {
            host.clearSelection()
        }
    }

    /**
     * Called right after a host action is issued. It sets actionSeen only if the host already
     * reports that same action as pending; otherwise nothing changes.
     */
    internal fun notePending(action: MarketOperation) {
        if (host.pendingAction == action) {
            actionSeen = true
        }
    }

    /**
     * Runs every draw but acts only when the host hands out a different map object. A switch to
     * null stores the reference but keeps the previous priceMapTime.
     */
    private fun updatePriceMap() {
        val prices = host.priceMap
        if (prices === priceByItem) return
        priceByItem = prices
        if (prices != null) priceMapTime = clock()
    }

    /**
     * Records the request time before asking the host, so the cooldown check counts from the
     * request and not from the answer.
     */
    internal fun refreshPriceMap() {
        lastRefreshTime = clock()
        host.refreshPrices()
    }

    /**
     * Called when a card or a log entry opens a dialog or draft. It refreshes prices only when
     * CooldownPolicy reports, from the current time, the map time and the last refresh time, that
     * the cooldown is over.
     */
    internal fun checkPriceChange() {
        if (CooldownPolicy.isOffCooldown(clock(), priceMapTime, lastRefreshTime)) {
            refreshPriceMap()
        }
    }

    /**
     * Guarded by the same flag as the log request in requestInitialData.
     */
    internal fun requestLogOnce() {
        if (logRequested) return
        logRequested = true
        host.requestLog()
    }

    /** First-draw requests; the log is only fetched once its tab is shown. */
    private fun requestInitialData() {
        // Listings are requested once per tab instance, on the first draw.
        if (!listingsRequested) {
            listingsRequested = true
            host.requestListings()
        }
        // Fires only when the Log view is the current tab during a draw, so the log is not fetched
        // while the user stays on Browse or Own.
        if (tab == BulkTab.LOG && !logRequested) {
            logRequested = true
            host.requestLog()
        }
        // Goes through refreshPriceMap so that lastRefreshTime is set for the cooldown.
        if (!pricesRequested) {
            pricesRequested = true
            refreshPriceMap()
        }
    }

    /**
     * Builds the picker content for one side of the draft. The GIVE side ranks the items held in
     * the summary; the WANT side ranks the whole catalog. Both rankings also use the trade log and
     * the stack already chosen for that side.
     */
    private fun pickerSpec(draft: BulkDraft, side: BulkDraft.Side): PickerSpec = when (side) {
        BulkDraft.Side.GIVE -> {
            // The summary is built from host.priceMap the first time the GIVE picker is needed and
            // cached on draft.status. Later opens of the same draft reuse it, even if the price
            // map has changed.
            var holdings = draft.status
            if (holdings == null) {
                val created = BulkTradeSummary.build(host.priceMap)
                draft.status = created
                holdings = created
            }
            val options = draft.giveRanking.rank(
                holdings.itemList,
                host.log,
                side,
                draft.giveStack?.let { ItemStackCodec.toKey(it) },
            )
            PickerSpec(
                options,
                "gui.borealisexpansion.trading.bulk.create.pick.give",
                "gui.borealisexpansion.trading.bulk.create.pick.giveEmpty",
                CollectResultMapper(holdings),
            )
        }
        // Its mapper returns null for every option, so the WANT choices carry no extra result
        // data, unlike the GIVE side's CollectResultMapper.
        BulkDraft.Side.WANT -> {
            val options = draft.wantRanking.rank(
                TradeItemCatalog.getCatalog(),
                host.log,
                side,
                draft.wantStack?.let { ItemStackCodec.toKey(it) },
            )
            PickerSpec(
                options,
                "gui.borealisexpansion.trading.bulk.create.pick.want",
                "gui.borealisexpansion.trading.bulk.pick.noMatch",
                { null },
            )
        }
    }

    /** Starts the explore search once when Browse opens in explore mode. */
    private fun requestExploreOnce() {
        // Waits without setting the flag while an explore is already pending on the host, so the
        // request is retried on a later draw. Once sent, it is not sent again until something
        // clears exploreRequested.
        if (tab == BulkTab.BROWSE && pickedFlag && !exploreRequested) {
            if (host.explorePending) return
            exploreRequested = true
            exploreRevision++
            host.requestExplore()
        }
    }

    private fun syncBrowseKey() {
        // Pushed on every draw, including a null key when nothing is selected or when the stack
        // has no key.
        host.setBrowseKey(selectedItem?.let { ItemStackCodec.toKey(it) })
    }

    private fun drawTabs(context: UiContext, bounds: Box, invalidate: Layoutable, layout: Layout) {
        // The Log label carries the current log count through BulkTradingText.withCount.
        val labels = listOf(
            TradingText.translate("gui.borealisexpansion.trading.bulk.view.browse"),
            TradingText.translate("gui.borealisexpansion.trading.bulk.view.own"),
            BulkTradingText.withCount(TradingText.translate("gui.borealisexpansion.trading.bulk.view.log"), host.logCount),
        )
        bounds.add(
            Tabs(labels, context.css(12f), context.css(4f)).apply {
                x = layout.x
                height = context.css(24f)
                // Qualified with the outer class because the block runs inside the Tabs apply
                // scope.
                selected = this@BulkTradeTab.tab.ordinal
                onSelect = ModeSelectionListener(this@BulkTradeTab, invalidate)
            },
        )
    }

    private fun drawCreateButton(context: UiContext, bounds: Box, invalidate: Layoutable, layout: Layout) {
        val label = TradingText.translate("gui.borealisexpansion.trading.bulk.create.button")
        // The width is at least 126 css units or the padded label width, whichever is larger, and
        // at most 45% of the column. For example, a 384 column caps it at 172.8, so a label
        // measuring 140 gives 140.
        val buttonWidth = minOf(
            maxOf(context.css(126f), UiPresets.paddedTextWidth(context, label, context.css(12f))),
            layout.w * DEFAULT_RATIO,
        )
        bounds.add(
            Button(label, context.css(12f), ResetAndCloseAction(this, invalidate)).apply {
                width = buttonWidth
                height = context.css(24f)
                // Right-aligned at the top edge, on the same row as the tabs.
                x = layout.right - buttonWidth
                y = 0f
            },
        )
    }

    /**
     * The warning appears only when the host is not live. It sits at 28 css units, inside the
     * extra 14-unit band that panelInset adds in that case.
     */
    private fun drawDemo(context: UiContext, bounds: Box, layout: Layout) {
        if (host.isLive) return
        val size = context.css(10f)
        bounds.add(
            Label(
                UiPresets.ellipsize(TradingText.translate("gui.borealisexpansion.trading.bulk.demo"), size, layout.w),
                size,
                context.theme.warning,
            ).apply {
                autoSizing = false
                width = layout.w
                x = layout.x
                y = context.css(28f)
            },
        )
    }

    /**
     * Shifts every view down by 14 css units while the demo warning is shown. For example,
     * headerHeight becomes 52 instead of 38.
     */
    private fun panelInset(context: UiContext): Float = if (host.isLive) 0f else context.css(14f)

    private fun headerHeight(context: UiContext): Float = context.css(38f) + panelInset(context)

    private fun pickRowHeight(context: UiContext): Float = context.css(28f)

    /**
     * Top of the match and explore content area in Browse, below the pick row. The pinned strip
     * height is added on top of it.
     */
    private fun footerTop(context: UiContext): Float = context.css(76f) + panelInset(context)

    /**
     * Top of the Own and Log views. It is lower than footerTop because those views have no pick
     * row.
     */
    private fun footerHeight(context: UiContext): Float = context.css(38f) + panelInset(context)

    /**
     * Right-hand button width, at most 96 css units or 40% of the column. For example, a 200
     * column gives 80.
     */
    private fun slotWidth(context: UiContext, layout: Layout): Float = minOf(context.css(96f), layout.w * SLOT_WIDTH_RATIO)

    /**
     * X where the pick button starts, to the right of the square item slot plus an 8-unit gap. For
     * example, x 8 and row height 28 give 44 with css values taken as-is.
     */
    private fun slotSpan(context: UiContext, layout: Layout): Float = layout.x + pickRowHeight(context) + context.css(8f)

    // ----- Browse ---------------------------------------------------------

    private fun drawBrowse(
        context: UiContext,
        bounds: Box,
        invalidate: Layoutable,
        layout: Layout,
        offers: List<PriceEntry>,
    ) {
        // Read once so that every step below works on the same selection, even if a callback
        // changes it during the build.
        val pick = selectedItem
        drawItemSlot(context, bounds, invalidate, layout, pick)
        // The pinned/recent strip goes directly under the pick row with a 6-unit gap. It is only
        // added when AffixRowBuilder returns a row.
        val slotBox = drawPickSlot(context, invalidate, layout)
        if (slotBox != null) {
            slotBox.x = layout.x
            slotBox.y = headerHeight(context) + pickRowHeight(context) + context.css(6f)
            bounds.add(slotBox)
        }
        // Zero when there is no strip, so the content below moves up.
        val stripHeight = pickSlotHeight(context, slotBox)
        // Explore mode takes over the whole view, even if an item is also selected.
        if (pickedFlag) {
            drawExplore(context, bounds, invalidate, layout, stripHeight)
            return
        }
        // Without a selection there are only the pick button and a hint; no list is built.
        if (pick == null) {
            drawPickRefresh(context, bounds, invalidate, layout)
            return
        }

        bounds.add(
            UiPresets.accentButton(
                context,
                TradingText.translate("gui.borealisexpansion.trading.refresh"),
                context.css(12f),
            ) {
                // Changing pickRevision changes the scroll key, so the next draw resets the list's
                // scroll state and reshuffles the matches.
                pickRevision++
                invalidate.refresh()
            }.apply {
                width = slotWidth(context, layout)
                height = pickRowHeight(context)
                x = layout.right - width
                y = headerHeight(context)
            },
        )

        // The list extends one inset past the column on each side, and its contentPadding brings
        // the cards back in line with the column.
        val pad = layout.inset
        val listTop = footerTop(context) + stripHeight
        val list = ScrollView().apply {
            x = layout.x - pad
            y = listTop
            width = layout.w + 2 * pad
            height = bounds.height - listTop
            contentPadding = pad
        }
        val key = ItemStackCodec.toKey(pick)
        // Null when there is no second item, and EMPTY_KEY when there is one without a key, so the
        // scroll key tells these two cases apart.
        val otherKey = pairedItem?.let { ItemStackCodec.toKey(it) ?: EMPTY_KEY }
        val scrollKey = BulkKeys.pairKey(key, otherKey, pickRevision)
        // Scroll state is kept only while the key stays the same. Picking another item or pair, or
        // pressing refresh, starts from fresh state.
        UiStateCarrier.retainState(list, scrollKey)
        bounds.add(list)
        // The seed mixes the instance's random seed with the scroll key. The same key gives the
        // same order on every redraw.
        drawMatches(context, bounds, invalidate, layout, offers, list, pick, BulkKeys.combineHash(seed, scrollKey))
    }

    /** Pick button and hint shown while no item is selected. */
    private fun drawPickRefresh(context: UiContext, bounds: Box, invalidate: Layoutable, layout: Layout) {
        // The button fills the rest of the row but never exceeds 150 css units.
        val left = slotSpan(context, layout)
        val buttonWidth = minOf(context.css(150f), layout.right - left)
        bounds.add(
            UiPresets.accentButton(
                context,
                TradingText.translate("gui.borealisexpansion.trading.bulk.pick.title"),
                context.css(12f),
            ) { pickItem(invalidate, PickSource.ITEM) }.apply {
                width = buttonWidth
                height = pickRowHeight(context)
                x = left
                y = headerHeight(context)
            },
        )
        val hintSize = context.css(13f)
        bounds.add(
            Label(
                UiPresets.ellipsize(TradingText.translate("gui.borealisexpansion.trading.bulk.pick.slotHint"), hintSize, layout.w),
                hintSize,
                context.theme.textMuted,
                Label.Align.CENTER,
            ).apply {
                autoSizing = false
                width = layout.w
                x = layout.x
                // The hint sits 28 units below footerTop, about where the list would start.
                y = footerTop(context) + context.css(28f)
            },
        )
    }

    /** Explore mode: lists the best offers across all items. */
    private fun drawExplore(
        context: UiContext,
        bounds: Box,
        invalidate: Layoutable,
        layout: Layout,
        stripHeight: Float,
    ) {
        // Shows the explore and pick buttons on the header row, a pending-status line and a scroll
        // list of the best offers across all items.
        val theme = context.theme
        val rowHeight = pickRowHeight(context)
        val exploreWidth = slotWidth(context, layout)
        bounds.add(
            UiPresets.accentButton(
                context,
                TradingText.translate("gui.borealisexpansion.trading.bulk.explore"),
                context.css(12f),
            ) { startExplore(invalidate) }.apply {
                width = exploreWidth
                height = rowHeight
                x = layout.right - exploreWidth
                y = headerHeight(context)
                tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.bulk.explore.hint"))
            },
        )
        val left = slotSpan(context, layout)
        // Clamped at zero so that a very narrow column does not give the pick button a negative
        // width.
        val pickWidth = minOf(
            context.css(150f),
            (layout.right - exploreWidth - context.css(8f) - left).coerceAtLeast(0f),
        )
        bounds.add(
            UiPresets.accentButton(
                context,
                TradingText.translate("gui.borealisexpansion.trading.bulk.pick.title"),
                context.css(12f),
            ) { pickItem(invalidate, PickSource.ITEM) }.apply {
                width = pickWidth
                height = rowHeight
                x = left
                y = headerHeight(context)
            },
        )
        // The status label is always added; while no explore is pending its text is empty, so the
        // list position stays the same.
        val statusTop = footerTop(context) + stripHeight
        val statusSize = context.css(11f)
        bounds.add(
            Label(
                if (host.explorePending) TradingText.translate("gui.borealisexpansion.trading.bulk.explore.pending") else "",
                statusSize,
                theme.warning,
            ).apply {
                autoSizing = false
                width = layout.w
                height = context.css(12f)
                x = layout.x
                y = statusTop
            },
        )
        val pad = layout.inset
        val listTop = statusTop + context.css(18f)
        val list = ScrollView().apply {
            x = layout.x - pad
            y = listTop
            width = layout.w + 2 * pad
            height = bounds.height - listTop
            contentPadding = pad
        }
        // Keyed by exploreRevision, so each new explore starts with fresh scroll state.
        UiStateCarrier.retainState(list, BulkKeys.exploreKey(exploreRevision))
        bounds.add(list)
        // Built from host.buyOffers rather than the shared offers, with ignored give/want pairs
        // removed.
        val entries = PriceEntry.filterByKind(host.buyOffers).filter { !IgnoredPairSet.DEFAULT.contains(it.give, it.want) }
        // While an explore is pending the list stays blank; the hint only appears once nothing is
        // pending and still nothing was found.
        if (entries.isEmpty()) {
            if (!host.explorePending) {
                val hintSize = context.css(13f)
                list.add(
                    Label(
                        UiPresets.ellipsize(TradingText.translate("gui.borealisexpansion.trading.bulk.pick.slotHint"), hintSize, layout.w),
                        hintSize,
                        theme.textMuted,
                        Label.Align.CENTER,
                    ).apply {
                        autoSizing = false
                        width = layout.w
                        x = pad
                        y = pad + context.css(18f)
                    },
                )
            }
            return
        }
        var rowY = pad
        for (entry in entries) {
            // Groups without a best order add no card.
            val best = entry.best ?: continue
            val expanded = isExpanded(entry)
            rowY = addOrderCard(
                context,
                invalidate,
                list,
                best,
                entry.orders.size,
                if (!entry.hasOthers) null else BulkTradeCard.ExpandState(expanded) {
                    matchPair = if (expanded) null else entry.give to entry.want
                    invalidate.refresh()
                },
                layout,
                pad,
                rowY,
            )
            if (expanded) {
                // Every order after the first is added as a plain card without a toggle, right
                // below the group's card.
                for (order in entry.orders.drop(1)) {
                    rowY = addOrderCard(context, invalidate, list, order, entry.orders.size, null, layout, pad, rowY)
                }
            }
        }
    }

    /**
     * Unlike requestExploreOnce, this sends the request even while another explore is pending, and
     * it always bumps the revision.
     */
    internal fun startExplore(invalidate: Layoutable) {
        exploreRequested = true
        exploreRevision++
        host.requestExplore()
        invalidate.refresh()
    }

    /**
     * Closes the order dialog and the draft, so they do not come back after the picker is closed.
     */
    internal fun pickItem(invalidate: Layoutable, source: PickSource) {
        draftPick = source
        orderDialog = null
        draft = null
        invalidate.refresh()
    }

    /** Square slot showing the selected item; clicking it opens the item picker. */
    private fun drawItemSlot(context: UiContext, bounds: Box, invalidate: Layoutable, layout: Layout, stack: ItemStack?) {
        // The slot is a square as tall as the pick row, placed at the left of the header row.
        val size = pickRowHeight(context)
        val slot = Box(TradePicker.panelStyle(context, stack != null)).apply {
            x = layout.x
            y = headerHeight(context)
            width = size
            height = size
            tooltip = if (stack == null) {
                listOf(
                    TradingText.translate("gui.borealisexpansion.trading.bulk.pick.slot"),
                    TradingText.translate("gui.borealisexpansion.trading.bulk.pick.slotHint"),
                )
            } else {
                ItemStackBox.getTooltipLines(stack)
            }
            onClick = { pickItem(invalidate, PickSource.ITEM) }
        }
        if (stack != null) {
            // The icon is centred at 66% of the slot. For example, a 28-unit slot gives an 18.48
            // icon at an offset of 4.76.
            val iconSize = size * 0.66f
            slot.add(
                ItemIcon(stack).apply {
                    x = (size - iconSize) / 2
                    y = (size - iconSize) / 2
                    width = iconSize
                    height = iconSize
                },
            )
        }
        bounds.add(slot)
    }

    /**
     * Every call reads FavouriteRecentStore.bulkStore; the tab keeps no pins of its own.
     */
    internal fun pinnedPairs(): FavouriteRecentStore<BulkSearch> = FavouriteRecentStore.bulkStore

    /**
     * Null when nothing is selected or when BulkSearch.build returns null. In both cases the strip
     * has no pin toggle.
     */
    private fun currentPair(): BulkSearch? = selectedItem?.let { BulkSearch.build(it, pairedItem) }

    /** Strip of pinned and recent item pairs, with a pin toggle for the current pair. */
    private fun drawPickSlot(context: UiContext, invalidate: Layoutable, layout: Layout): Box? {
        // Favourites come first, then recents that are not also favourites, so each pair appears
        // in the strip at most once.
        val chips = ArrayList<AffixRowBuilder.Entry>(pinnedPairs().favouriteCap + pinnedPairs().recentCap)
        for (pair in pinnedPairs().favourites) {
            chips.add(pairChip(invalidate, pair, true))
        }
        for (pair in pinnedPairs().recentEntries) {
            if (!pinnedPairs().isFavourite(pair)) {
                chips.add(pairChip(invalidate, pair, false))
            }
        }
        val toggle = currentPair()?.let { current ->
            val pinned = pinnedPairs().isFavourite(current)
            // The toggle is disabled only when the current pair is not yet pinned and the
            // favourites are at their cap.
            AffixRowBuilder.ToggleState(pinned, !pinned && pinnedPairs().isFavouritesFull(), pinnedPairs().favouriteCap) {
                pinnedPairs().toggleFavourite(current)
                invalidate.refresh()
            }
        }
        // May return null, and drawBrowse then adds no strip.
        return AffixRowBuilder.buildRow(context, layout.w, chips, toggle)
    }

    private fun pickSlotHeight(context: UiContext, slotBox: Box?): Float =
        if (slotBox == null) 0f else AffixRowBuilder.rowHeight(context) + context.css(6f)

    private fun pairChip(invalidate: Layoutable, pair: BulkSearch, pinned: Boolean): AffixRowBuilder.Entry {
        val otherIcon = pair.secondaryStack?.let { AffixRowBuilder.itemIcon(it) }
        // listOfNotNull leaves out the second name when the pair has no secondary stack.
        val names = listOfNotNull(pair.primaryStack.func_82833_r(), pair.secondaryStack?.func_82833_r())
        // Only pinned chips can be removed. Recent chips get no remove action.
        val onRemove: (() -> Unit)? = if (pinned) {
            {
                pinnedPairs().removeFavourite(pair)
                invalidate.refresh()
            }
        } else {
            null
        }
        // Clicking a chip selects its primary and secondary stacks exactly as the pickers do.
        return AffixRowBuilder.Entry(pair.primaryStack, pinned, otherIcon, names, { selectItem(invalidate, pair.primaryStack, pair.secondaryStack) }, onRemove)
    }

    /**
     * Leaves explore mode, collapses any expanded group, records the pair as recent and closes the
     * picker. pickRevision is not reset.
     */
    internal fun selectItem(invalidate: Layoutable, stack: ItemStack, other: ItemStack? = null) {
        // The stored stacks are the func_77946_l results, not the stacks passed in.
        selectedItem = stack.func_77946_l()
        pairedItem = other?.func_77946_l()
        matchPair = null
        pickedFlag = false
        BulkSearch.build(stack, other)?.let { pinnedPairs().recordRecent(it) }
        draftPick = null
        invalidate.refresh()
    }

    /**
     * Does nothing when no first item is selected; otherwise it keeps the current item and sets
     * the second one.
     */
    internal fun selectOther(invalidate: Layoutable, other: ItemStack) {
        val stack = selectedItem ?: return
        selectItem(invalidate, stack, other)
    }

    /** Selected item header with the second-item slot, then the buy and sell sections. */
    private fun drawMatches(
        context: UiContext,
        bounds: Box,
        invalidate: Layoutable,
        layout: Layout,
        offers: List<PriceEntry>,
        list: ScrollView,
        stack: ItemStack,
        orderSeed: Long,
    ) {
        // Lays out the header row first, then fills the scroll list with the buy section and the
        // sell section below it.
        val theme = context.theme
        val rowTop = headerHeight(context)
        val rowHeight = pickRowHeight(context)
        val slotSize = rowHeight
        val crossSize = context.css(18f)
        val other = pairedItem
        // Positions go left to right: item slot, clear cross, other slot, other clear cross,
        // heading. For example, with x 8, slot 28 and cross 18, clearX is 40, otherX 66 and
        // otherClearX 98.
        val clearX = layout.x + slotSize + context.css(4f)
        val otherX = clearX + crossSize + context.css(8f)
        val otherClearX = otherX + slotSize + context.css(4f)
        // The heading starts after the other slot when there is no second item, or after its clear
        // cross when there is one. With the example above, that gives 102 or 124.
        val headingX = (if (other == null) otherX + slotSize else otherClearX + crossSize) + context.css(8f)
        bounds.add(
            crossButton(
                context,
                clearX,
                rowTop + (rowHeight - crossSize) / 2,
                crossSize,
                "gui.borealisexpansion.trading.bulk.pick.clear",
                ClearSelectionAction(this, invalidate),
            ),
        )
        drawOtherSlot(context, bounds, invalidate, otherX, rowTop, slotSize, other)
        if (other != null) {
            bounds.add(
                crossButton(
                    context,
                    otherClearX,
                    rowTop + (rowHeight - crossSize) / 2,
                    crossSize,
                    "gui.borealisexpansion.trading.bulk.pick.otherClear",
                    ClearAndCloseAction(this, invalidate),
                ),
            )
        }
        // The width left before the right-hand button, but never less than 20 css units.
        val headingWidth = (layout.right - slotWidth(context, layout) - context.css(8f) - headingX)
            .coerceAtLeast(context.css(20f))
        val headingSize = context.css(14f)
        val heading = if (other == null) {
            stack.func_82833_r()
        } else {
            TradingText.translate("gui.borealisexpansion.trading.bulk.pick.pair", stack.func_82833_r(), other.func_82833_r())
        }
        bounds.add(
            Label(UiPresets.ellipsize(heading, headingSize, headingWidth), headingSize, theme.textPrimary).apply {
                autoSizing = false
                width = headingWidth
                x = headingX
                y = rowTop + UiText.centerY(rowHeight, headingSize)
            },
        )
        val key = ItemStackCodec.toKey(stack)
        val otherKey = if (other != null) ItemStackCodec.toKey(other) ?: EMPTY_KEY else null
        // An item without a key shows empty sections.
        val buying = if (key == null) {
            emptyList()
        } else {
            // Buy entries are matched against the second item on their want side, and sell entries
            // on their give side.
            matching(PriceEntry.buyingFor(offers, key), otherKey, orderSeed) { it.want }
        }
        val selling = if (key == null) {
            emptyList()
        } else {
            matching(PriceEntry.sellingFor(offers, key), otherKey, orderSeed) { it.give }
        }
        // The inner call draws the buy section at the list inset and returns the y below it. The
        // outer call then draws the sell section from that y. A selected pair makes both sections
        // flat.
        drawSection(
            context,
            invalidate,
            layout,
            list,
            drawSection(
                context,
                invalidate,
                layout,
                list,
                layout.inset,
                stack,
                "gui.borealisexpansion.trading.bulk.section.buy",
                "gui.borealisexpansion.trading.bulk.section.buy.empty",
                buying,
                otherKey != null,
            ),
            stack,
            "gui.borealisexpansion.trading.bulk.section.sell",
            "gui.borealisexpansion.trading.bulk.section.sell.empty",
            selling,
            otherKey != null,
        )
    }

    /** Keeps the entries whose other side is [other], shuffles them by [seed] and drops ignored pairs. */
    private fun matching(
        entries: List<PriceEntry>,
        other: ItemKey2?,
        seed: Long,
        side: (PriceEntry) -> ItemKey2,
    ): List<PriceEntry> {
        // With no second item, all entries pass the filter. Shuffling happens before the ignored
        // pairs are dropped, and the seed is the same for both sections.
        val filtered = if (other == null) entries else entries.filter { side(it) == other }
        return PriceEntry.excluding(PriceEntry.shuffled(filtered, seed), IgnoredPairPredicate(IgnoredPairSet.DEFAULT))
    }

    /**
     * Builds a cross button in the theme's muted and error colours.
     */
    private fun crossButton(
        context: UiContext,
        left: Float,
        top: Float,
        size: Float,
        key: String,
        action: () -> Unit,
    ): GlowButton {
        val theme = context.theme
        val muted = theme.textMuted
        val error = theme.error
        return CrossButton(size, left, top, key, action, muted, error)
    }

    /**
     * Works like drawItemSlot, but clicking opens the second-item picker.
     */
    private fun drawOtherSlot(
        context: UiContext,
        bounds: Box,
        invalidate: Layoutable,
        left: Float,
        top: Float,
        size: Float,
        stack: ItemStack?,
    ) {
        val slot = Box(TradePicker.panelStyle(context, stack != null)).apply {
            x = left
            y = top
            width = size
            height = size
            tooltip = if (stack == null) {
                listOf(
                    TradingText.translate("gui.borealisexpansion.trading.bulk.pick.other"),
                    TradingText.translate("gui.borealisexpansion.trading.bulk.pick.otherHint"),
                )
            } else {
                ItemStackBox.getTooltipLines(stack)
            }
            onClick = { pickItem(invalidate, PickSource.OTHER) }
        }
        if (stack != null) {
            val iconSize = size * 0.66f
            slot.add(
                ItemIcon(stack).apply {
                    x = (size - iconSize) / 2
                    y = (size - iconSize) / 2
                    width = iconSize
                    height = iconSize
                },
            )
        }
        bounds.add(slot)
    }

    /** One titled section of order cards; returns the y below it. */
    private fun drawSection(
        context: UiContext,
        invalidate: Layoutable,
        layout: Layout,
        list: ScrollView,
        top: Float,
        stack: ItemStack,
        titleKey: String,
        emptyKey: String,
        entries: List<PriceEntry>,
        flat: Boolean,
    ): Float {
        // The title gets the item's name as its argument and is ellipsized to the column width.
        val pad = layout.inset
        val headerSize = context.css(12f)
        val header = UiPresets.mutedLabel(
            context,
            UiPresets.ellipsize(TradingText.translate(titleKey, stack.func_82833_r()), headerSize, layout.w),
            headerSize,
        ).apply {
            autoSizing = false
            width = layout.w
            color = context.theme.textPrimary
            x = pad
            y = top
        }
        list.add(header)
        // Cards start 7 units below the title.
        var cursor = top + (header.height + context.css(7f))
        // An empty section still takes space: the empty label plus an 18-unit gap before the next
        // section.
        if (entries.isEmpty()) {
            val size = context.css(11f)
            val empty = Label(TradingText.translate(emptyKey), size, context.theme.textMuted).apply {
                autoSizing = false
                width = layout.w
                x = pad
                y = cursor
            }
            list.add(empty)
            return cursor + empty.height + context.css(18f)
        }
        for (entry in entries) {
            // Flat mode lists every order of each group as a plain card, with no best-first
            // grouping and no expand toggle.
            if (flat) {
                for (order in entry.orders) {
                    cursor = addOrderCard(context, invalidate, list, order, entry.orders.size, null, layout, pad, cursor)
                }
                continue
            }
            // Groups without a best order add no card.
            val best = entry.best ?: continue
            val expanded = isExpanded(entry)
            cursor = addOrderCard(
                context,
                invalidate,
                list,
                best,
                entry.orders.size,
                if (!entry.hasOthers) null else BulkTradeCard.ExpandState(expanded) {
                    matchPair = if (expanded) null else entry.give to entry.want
                    invalidate.refresh()
                },
                layout,
                pad,
                cursor,
            )
            // An expanded group shows a muted caption, then every order after the first.
            if (expanded) {
                val size = context.css(11f)
                val others = Label(
                    UiPresets.ellipsize(TradingText.translate("gui.borealisexpansion.trading.bulk.card.others.title"), size, layout.w),
                    size,
                    context.theme.textMuted,
                ).apply {
                    autoSizing = false
                    width = layout.w
                    x = pad
                    y = cursor
                }
                list.add(others)
                cursor += others.height + context.css(4f)
                for (order in entry.orders.drop(1)) {
                    cursor = addOrderCard(context, invalidate, list, order, entry.orders.size, null, layout, pad, cursor)
                }
            }
        }
        // Returns the y below the last card plus a 10-unit gap. drawMatches uses it as the top of
        // the next section.
        return cursor + context.css(10f)
    }

    /**
     * A group is expanded only when both its give and its want keys equal matchPair.
     */
    private fun isExpanded(entry: PriceEntry): Boolean {
        val pair = matchPair ?: return false
        return pair.first == entry.give && pair.second == entry.want
    }

    /**
     * Returns the top for the next card: this card's bottom plus an 8-unit gap.
     */
    private fun addOrderCard(
        context: UiContext,
        invalidate: Layoutable,
        list: ScrollView,
        order: ListingQuota,
        offerCount: Int,
        toggle: BulkTradeCard.ExpandState?,
        layout: Layout,
        left: Float,
        top: Float,
    ): Float {
        val card = orderCard(context, invalidate, order, offerCount, toggle, layout.w).apply {
            x = left
            y = top
        }
        list.add(card)
        return top + card.height + context.css(8f)
    }

    /**
     * Clicking the card opens a buy dialog for this order, closes any draft and checks whether
     * prices should be refreshed.
     */
    private fun orderCard(
        context: UiContext,
        invalidate: Layoutable,
        order: ListingQuota,
        offerCount: Int,
        toggle: BulkTradeCard.ExpandState?,
        cardWidth: Float,
    ): BulkTradeCard {
        return BulkTradeCard(
            context,
            order,
            offerCount,
            toggle,
            cardWidth,
            OwnOrderMark.of(order, pairKeys),
            {
                orderDialog = OrderDialog(order)
                draft = null
                checkPriceChange()
                invalidate.refresh()
            },
            ignoreToggle(invalidate, order),
        )
    }

    /**
     * The toggle is disabled only when this pair is not ignored yet and the ignore set is full.
     */
    private fun ignoreToggle(invalidate: Layoutable, order: ListingQuota): BulkTradeCard.IgnoreState {
        val ignored = IgnoredPairSet.DEFAULT
        val isIgnored = ignored.contains(order.item, order.requiredItem)
        return BulkTradeCard.IgnoreState(
            isIgnored,
            !isIgnored && ignored.isFull,
            ignored.cap,
            ConditionalFireAction(ignored, order, invalidate),
        )
    }

    /**
     * Collects the order.rank values of the host's owned listings; duplicate values collapse into
     * one entry.
     */
    private fun collectPairKeys(): Set<Long> {
        val keys = HashSet<Long>()
        for (listing in host.ownedListings) {
            keys.add(listing.order.rank)
        }
        return keys
    }

    // ----- Own ------------------------------------------------------------

    private fun drawOwn(context: UiContext, bounds: Box, invalidate: Layoutable, layout: Layout) {
        // Starts at footerHeight because the Own view has no pick row.
        val pad = layout.inset
        val top = footerHeight(context)
        val list = ScrollView().apply {
            x = layout.x - pad
            y = top
            width = layout.w + 2 * pad
            height = bounds.height - top
            contentPadding = pad
        }
        // The fixed key keeps the scroll position across all redraws of this view.
        UiStateCarrier.retainState(list, "bulk:own")
        bounds.add(list)
        var rowY = pad
        val listings = host.ownedListings
        if (listings.isEmpty()) {
            list.add(
                Label(
                    TradingText.translate("gui.borealisexpansion.trading.bulk.own.empty"),
                    context.css(12f),
                    context.theme.textMuted,
                ).apply {
                    autoSizing = false
                    width = layout.w
                    x = pad
                    y = rowY + context.css(12f)
                },
            )
            return
        }
        // Rows are stacked with an 8-unit gap.
        for (listing in listings) {
            val row = ownedRow(context, invalidate, layout.w, listing).apply {
                x = pad
                y = rowY
            }
            list.add(row)
            rowY += row.height + context.css(8f)
        }
    }

    // ----- Log ------------------------------------------------------------

    private fun drawLog(context: UiContext, bounds: Box, invalidate: Layoutable, layout: Layout) {
        // Shows the notice banner above the log when there is one, then lets BulkLogPanel render
        // the log, the claims card and the repeat action.
        val top = footerHeight(context)
        val notice = outcomeReader
        // The banner takes 16 css units. Without a notice, the log starts directly at top.
        val bannerHeight = if (notice != null) {
            val size = context.css(11f)
            val key = notice.messageKey(actionSeen, host.deliveryMode)
            val detail = notice.detail
            val text = if (detail == null) TradingText.translate(key) else TradingText.translate(key, detail)
            // A delivered notice shows in green; every other status shows in the warning colour.
            val textColor = if (notice.status == BulkNotice.Status.DELIVERED) {
                context.theme.auroraGreen
            } else {
                context.theme.warning
            }
            bounds.add(
                Label(UiPresets.ellipsize(text, size, layout.w), size, textColor).apply {
                    autoSizing = false
                    width = layout.w
                    x = layout.x
                    y = top
                },
            )
            context.css(16f)
        } else {
            0f
        }
        // The claims card is passed only when the log count or the in-transit count is positive.
        BulkLogPanel.render(
            context,
            bounds,
            top + bannerHeight,
            host.log,
            layout.x,
            layout.w,
            if (host.logCount <= 0 && host.inTransitCount <= 0) null else claimsBox(context, invalidate, layout.w),
        ) { entry -> openDraft(invalidate, entry) }
    }

    /** Opens a create draft prefilled from a log entry. */
    internal fun openDraft(invalidate: Layoutable, entry: LogEntry) {
        // Does nothing unless the entry can be repeated and both its sold and received keys turn
        // back into stacks.
        if (!BulkLogPanel.canRepeat(entry)) return
        val give = ItemStackCodec.toStack(entry.soldKey) ?: return
        val want = ItemStackCodec.toStack(entry.receivedKey) ?: return
        val newDraft = BulkDraft()
        newDraft.giveStack = give
        newDraft.wantStack = want
        // The amounts are copied from the entry, so the draft repeats the earlier trade as it was.
        newDraft.giveAmount = entry.soldCount
        newDraft.wantAmount = entry.receivedCount
        draft = newDraft
        // Closes the order dialog so that drawFooter, which draws the dialog before the draft,
        // shows the draft.
        orderDialog = null
        checkPriceChange()
        requestLogOnce()
        invalidate.refresh()
    }

    /** Card with the claimable deliveries and the Collect button. */
    private fun claimsBox(context: UiContext, invalidate: Layoutable, boxWidth: Float): Box {
        // Lays out a status text on the left and the Collect button on the right of a green glass
        // card.
        val theme = context.theme
        val pad = context.css(12f)
        val claims = host.claims
        val box = Box(UiPresets.glassStyle(context, theme.auroraGreen)).apply {
            width = boxWidth
            // The card is taller when there are claims, to make room for the icon row.
            height = if (claims.isEmpty()) context.css(46f) else context.css(64f)
        }
        // The button is at most 120 css units or 30% of the card; the text gets the rest.
        val buttonWidth = minOf(context.css(120f), boxWidth * SLOT_RATIO)
        val textWidth = boxWidth - 2 * pad - buttonWidth
        val inTransit = host.inTransitCount
        // Without claims, the text depends on the counts: with no log count it uses the
        // delivery-mode key, then the in-transit variant, then the plain count.
        if (claims.isEmpty()) {
            val text = if (host.logCount <= 0) {
                TradingText.translate(BulkNotice.claimsKey(actionSeen, host.deliveryMode), inTransit.toString())
            } else if (inTransit > 0) {
                TradingText.translate(
                    "gui.borealisexpansion.trading.bulk.own.claims.count.onroute",
                    host.logCount.toString(),
                    inTransit.toString(),
                )
            } else {
                TradingText.translate("gui.borealisexpansion.trading.bulk.own.claims.count", host.logCount.toString())
            }
            box.add(
                Label(
                    UiPresets.ellipsize(text, context.css(12f), textWidth),
                    context.css(12f),
                    theme.textPrimary,
                ).apply {
                    autoSizing = false
                    width = textWidth
                    x = pad
                    y = UiText.centerY(box.height, context.css(12f))
                },
            )
        } else {
            // With claims, the title mentions the in-transit count only when it is positive.
            val text = if (inTransit > 0) {
                TradingText.translate("gui.borealisexpansion.trading.bulk.own.claims.onroute", inTransit.toString())
            } else {
                TradingText.translate("gui.borealisexpansion.trading.bulk.own.claims")
            }
            box.add(
                Label(
                    UiPresets.ellipsize(text, context.css(12f), textWidth),
                    context.css(12f),
                    theme.textPrimary,
                ).apply {
                    autoSizing = false
                    width = textWidth
                    x = pad
                    y = context.css(11f)
                },
            )
            drawClaimIcons(context, box, claims, pad, context.css(32f), textWidth)
        }
        // While an action is pending only the text colour is dimmed; the button keeps its click
        // action.
        val busy = host.pendingAction != null
        box.add(
            Button(
                TradingText.translate("gui.borealisexpansion.trading.bulk.own.collect"),
                context.css(12f),
                ResetCollectAction(this, invalidate),
            ).apply {
                width = buttonWidth
                height = context.css(24f)
                x = boxWidth - pad - buttonWidth
                y = (box.height - height) / 2
                if (busy) {
                    textColor = withAlpha(context.theme.nightDeep, 0.35f)
                }
            },
        )
        return box
    }

    /** Row of claim icons that fit into [maxWidth], followed by a "+N more" label. */
    private fun drawClaimIcons(context: UiContext, box: Box, claims: List<Claim>, left: Float, top: Float, maxWidth: Float) {
        // Lays out claim icons left to right, then a "+N more" label with a tooltip.
        val iconSize = context.css(20f)
        val gap = context.css(6f)
        // Counts how many icons and gaps fit, at least one. For example, width 200, icon 20 and
        // gap 6 give (200 + 6) / 26 = 7.9, so 7.
        val fit = maxOf(1, ((maxWidth + gap) / (iconSize + gap)).toInt())
        // Also limited by the number of claims and by MAX_CLAIM_ICONS.
        val shown = minOf(claims.size, minOf(MAX_CLAIM_ICONS, fit))
        // When the log count fits, that many icons are shown. Otherwise one slot is kept free for
        // the label. For example, shown 7, fit 7 and log count 10 give 6 icons.
        val count = if (host.logCount <= shown) host.logCount else maxOf(0, minOf(shown, fit - 1))
        var iconX = left
        for (i in 0 until count) {
            val claim = claims[i]
            box.add(
                createTooltip(context, ItemStackCodec.toStackOrEmpty(claim.item), claim.count, iconSize).apply {
                    x = iconX
                    y = top
                },
            )
            iconX += iconSize + gap
        }
        // The remainder is counted against host.logCount, not against the size of the claims list.
        // With the example above, it is 4.
        val more = host.logCount - count
        if (more <= 0) return
        box.add(
            Label(
                TradingText.translate("gui.borealisexpansion.trading.bulk.own.claims.more", more.toString()),
                context.css(10f),
                context.theme.textMuted,
            ).apply {
                autoSizing = false
                // The label fills the width left after the icons, but at least 16 css units.
                width = (maxWidth - (iconX - left)).coerceAtLeast(context.css(16f))
                height = UiText.lineHeight(context.css(10f))
                x = iconX
                y = top + UiText.centerY(iconSize, context.css(10f))
                tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.bulk.own.claims.more.hint"))
            },
        )
    }

    // ----- Shared row -----------------------------------------------------

    /** Listing card: both items with amounts, the listing state, and Cancel while it can be settled. */
    private fun ownedRow(context: UiContext, invalidate: Layoutable, outer: Float, record: OwnListing): Box {
        // The row has the give icon on top and the receive icon below on the left, the amounts in
        // the middle, and status, remaining count and Cancel on the right.
        val theme = context.theme
        val pad = context.css(12f)
        val slot = context.css(22f)
        val order = record.order
        val row = Box(UiPresets.cardStyle(context)).apply {
            width = outer
            height = context.css(70f)
        }
        // A key that cannot be decoded gives an empty stack, so the row is still drawn.
        val give = ItemStackCodec.toStackOrEmpty(order.item)
        val take = ItemStackCodec.toStackOrEmpty(order.requiredItem)
        row.add(
            createTooltip(context, give, order.capacity, slot).apply {
                x = pad
                y = context.css(10f)
            },
        )
        row.add(
            createTooltip(context, take, order.level, slot).apply {
                x = pad
                y = context.css(38f)
            },
        )

        val button = TradingText.translate("gui.borealisexpansion.trading.bulk.own.cancel")
        // The right column is at least 120 css units or the button text width, but at most 30% of
        // the row.
        val sideWidth = minOf(
            maxOf(context.css(120f), UiPresets.paddedTextWidth(context, button, context.css(11f))),
            outer * SLOT_RATIO,
        )

        // The text column starts after the icon and an 8-unit gap, at 42 with pad 12 and slot 22.
        val money = pad + slot + context.css(8f)
        // For example, outer 384 gives a side column of 115.2 and a text width of 384 - 42 - 115.2
        // - 20 = 206.8, never less than 20.
        val text = (outer - money - sideWidth - context.css(20f)).coerceAtLeast(context.css(20f))

        row.add(
            Label(
                UiPresets.ellipsize(
                    TradingText.translate("gui.borealisexpansion.trading.bulk.own.give") + " " + BulkFormatter.formatStack(order.capacity, give),
                    context.css(12f),
                    text,
                ),
                context.css(12f),
                theme.auroraGreen,
            ).apply {
                autoSizing = false
                width = text
                x = money
                y = context.css(13f)
            },
        )
        row.add(
            Label(
                UiPresets.ellipsize(
                    TradingText.translate("gui.borealisexpansion.trading.bulk.own.receive") + " " + BulkFormatter.formatStack(order.level, take),
                    context.css(11f),
                    text,
                ),
                context.css(11f),
                theme.textBody,
            ).apply {
                autoSizing = false
                width = text
                x = money
                y = context.css(41f)
            },
        )

        // Active listings show their status in blue; all others show it muted.
        row.add(
            Label(
                UiPresets.ellipsize(TradingText.translate(BulkTradingText.listingStatusText(record.status)), context.css(11f), sideWidth),
                context.css(11f),
                if (record.status.isActive()) theme.auroraBlue else theme.textMuted,
                Label.Align.RIGHT,
            ).apply {
                autoSizing = false
                width = sideWidth
                x = outer - pad - sideWidth
                y = context.css(10f)
            },
        )

        row.add(
            Label(
                UiPresets.ellipsize(
                    TradingText.translate("gui.borealisexpansion.trading.bulk.own.remaining", BulkFormatter.formatCount(order.remaining)),
                    context.css(10f),
                    sideWidth,
                ),
                context.css(10f),
                theme.textMuted,
                Label.Align.RIGHT,
            ).apply {
                autoSizing = false
                width = sideWidth
                x = outer - pad - sideWidth
                y = context.css(25f)
            },
        )

        // Cancel is offered only for active listings. While any action is pending, its text is
        // muted.
        if (record.status.isActive()) {
            val busy = host.pendingAction != null
            row.add(
                UiPresets.accentButton(context, button, context.css(11f), CancelIfEmptyAction(this, order, invalidate)).apply {
                    width = sideWidth
                    height = context.css(22f)
                    x = outer - pad - sideWidth
                    y = context.css(40f)
                    if (busy) {
                        textColor = theme.textMuted
                    }
                },
            )
        }

        // The ratio is shown on a small muted line under the amounts.
        row.add(
            Label(BulkFormatter.formatDecimal(record.ratio), context.css(10f), theme.textMuted).apply {
                autoSizing = false
                width = text
                x = money
                y = context.css(56f)
            },
        )
        return row
    }

    // ----- Dialogs --------------------------------------------------------

    /** Opens the active popup: an item picker, the order dialog or the create draft. */
    private fun drawFooter(context: UiContext, invalidate: Layoutable, offers: List<PriceEntry>, visible: List<PriceEntry>) {
        // Only one popup is attached per draw, in this priority: second-item picker, item picker,
        // order dialog, draft.
        val source = draftPick
        if (source == PickSource.OTHER) {
            openOtherPicker(context, invalidate, offers)
            return
        }
        if (source == PickSource.ITEM) {
            // When live, the options carry prices from host.priceMap; in demo mode they are built
            // from the offers only.
            val choices = if (host.isLive) PickerChoices.withPrices(offers, host.priceMap) else PickerChoices.of(offers)
            invalidate.attach(
                TradePicker.buildPicker(
                    context,
                    invalidate,
                    choices.options(),
                    "gui.borealisexpansion.trading.bulk.pick.title",
                    "gui.borealisexpansion.trading.bulk.pick.search",
                    "gui.borealisexpansion.trading.bulk.pick.noMatch",
                    "gui.borealisexpansion.trading.bulk.pick.cancel",
                    itemQuery,
                    { itemQuery = it },
                    PickDescriptionMapper(choices),
                    { selectItem(invalidate, it) },
                    { draftPick = null },
                ),
            )
            return
        }
        val dialog = orderDialog
        if (dialog != null) {
            // The dialog receives the orders that match it from the visible list. Confirming sends
            // the buy and marks it pending, and the dialog stays open for the outcome.
            invalidate.attach(
                BulkBuyPanel.createBulkBuyPanel(
                    context,
                    invalidate,
                    dialog,
                    dialog.matches(visible),
                    host,
                    { orderDialog = null },
                    { quote: BookFill.Fill ->
                        host.buy(dialog.orderId, dialog.giveKey, dialog.wantKey, quote.quantity, quote.cost)
                        notePending(MarketOperation.BUY)
                        invalidate.refresh()
                    },
                ),
            )
            return
        }
        drawDraft(context, invalidate)
    }

    /** Picker for the second item, offering only items that trade against the selected one. */
    private fun openOtherPicker(context: UiContext, invalidate: Layoutable, offers: List<PriceEntry>) {
        // Without a first item there is nothing to pair with, so the picker state is cleared and
        // no popup is shown in this draw.
        val stack = selectedItem
        if (stack == null) {
            draftPick = null
            return
        }
        val key = ItemStackCodec.toKey(stack)
        // Collects every item that appears on the opposite side of an offer involving the selected
        // item, in either direction. It stays empty when the item has no key.
        val partners = HashSet<ItemKey2>()
        if (key != null) {
            for (entry in offers) {
                if (entry.give == key) {
                    partners.add(entry.want)
                }
                if (entry.want == key) {
                    partners.add(entry.give)
                }
            }
        }
        // All offered items are listed, and the partner set is passed to the picker through
        // ContainsKeyMapper.
        val choices = if (host.isLive) PickerChoices.withPrices(offers, host.priceMap) else PickerChoices.of(offers)
        invalidate.attach(
            TradePicker.buildPicker(
                context,
                invalidate,
                choices.options(),
                "gui.borealisexpansion.trading.bulk.pick.otherTitle",
                "gui.borealisexpansion.trading.bulk.pick.search",
                "gui.borealisexpansion.trading.bulk.pick.noMatch",
                "gui.borealisexpansion.trading.bulk.pick.cancel",
                otherQuery,
                { otherQuery = it },
                ContainsKeyMapper(partners),
                { selectOther(invalidate, it) },
                { draftPick = null },
            ),
        )
    }

    private fun drawDraft(context: UiContext, invalidate: Layoutable) {
        // Does nothing without a draft. The side picker spec is built only while a side is chosen.
        val current = draft ?: return
        val spec = current.side?.let { pickerSpec(current, it) }
        invalidate.attach(
            DraftDialog.build(
                context,
                invalidate,
                current,
                host,
                spec,
                { draft = null },
                { give: ItemStack, giveCount: Long, want: ItemStack, wantCount: Long ->
                    val giveKey = ItemStackCodec.toKey(give)
                    val wantKey = ItemStackCodec.toKey(want)
                    // A listing is created only when both stacks have keys. The view is refreshed
                    // either way, and the draft stays open until applyOutcome closes it.
                    if (giveKey != null && wantKey != null) {
                        host.createListing(giveKey, giveCount, wantKey, wantCount)
                        notePending(MarketOperation.CREATE)
                    }
                    invalidate.refresh()
                },
                CloseAction(invalidate),
            ),
        )
    }

    private companion object {
        /** Key used for a second item that has no key of its own. */
        val EMPTY_KEY = ItemKey2("", -1)

        /**
         * Share of the column that the right-hand Browse buttons may take.
         */
        private const val SLOT_WIDTH_RATIO = 0.4f
        /**
         * Share of the column that the Create button may take.
         */
        private const val DEFAULT_RATIO = 0.45f
        /**
         * Share of the card that the Collect and Cancel column may take.
         */
        private const val SLOT_RATIO = 0.3f
        /**
         * Upper limit on claim icons, applied before the width-based fit.
         */
        private const val MAX_CLAIM_ICONS = 8
    }
}
