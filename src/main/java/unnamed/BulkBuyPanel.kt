/*
 * Builds a modal bulk-buy dialog for one listing with two stacked pages: a form page (amount
 * field, slider, quick-amount buttons, info card, summary, confirm and cancel) and a result page
 * shown once the purchase is done or cancelled. createBulkBuyPanel derives the fill state a single
 * time and syncs the OrderDialog with it. It then passes those fixed values, the widgets and one
 * shared AtomicReference flag to the handler objects. refreshOnChangeValue snaps a requested
 * amount to a fillable quantity, and refresh redraws the labels, the summary, the confirm colour
 * and the slider position from purchase.amount.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.Theme
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.Slider
import java.util.concurrent.atomic.AtomicReference
import unnamed.BulkPricing.BulkStatus as Status
import unnamed.BulkPricing.TradeMode as Source

/**
 * Holds no state of its own; per-dialog state lives in the locals of createBulkBuyPanel, in the
 * handler objects built from them, and in the passed OrderDialog.
 */
object BulkBuyPanel {

    /**
     * Builds, wires and shows the dialog, then returns it. Fill state is derived before any widget
     * because sliderStart and planned seed the NumberField. All handlers are installed before the
     * initial setValue and refresh, so the first render already uses the final wiring.
     */
    internal fun createBulkBuyPanel(
        context: UiContext,
        layout: Layoutable,
        purchase: OrderDialog,
        listing: OrderBook,
        settings: TradeHost,
        onDismiss: () -> Unit,
        onConfirm: (BookFill.Fill) -> Unit
    ): ModalDialog {
        val theme = context.theme
        // The dialog takes the layout's preferred size, while the panel is 400 by 384 css units.
        // With 18 padding, contentWidth is 400 - 36 = 364 at scale 1.
        val dialog = ModalDialog(context, layout.preferredWidth, layout.preferredHeight, onDismiss)
        val panelWidth = context.css(400f)
        val panelHeight = context.css(384f)
        val padding = context.css(18f)
        val contentWidth = panelWidth - padding * 2
        val root = dialog.sizePanel(context, panelWidth, panelHeight)

        val pageBox = Box().apply {
            width = panelWidth
            height = panelHeight
        }
        val resultBox = Box().apply {
            width = panelWidth
            height = panelHeight
        }
        root.add(pageBox)
        root.add(resultBox)

        // Derive the fill state from the listing and the bulk settings.

        val lot = BookFill.lotSize(listing)
        // A null mode is treated as "missing". It forces status to NONE and makes blocked true,
        // even when no other status applies.
        val sourceMode = BulkPricing.tradeModeOrNull(settings.enabled, settings.listedLimit, settings.minimum)
        val missing = sourceMode == null
        // valueIfEnabled receives false whenever bulk is disabled or the source mode is missing.
        val fillAmount = BulkPricing.valueIfEnabled(settings.enabled && !missing, BulkBuyDemandProvider(settings, listing))
        val planned = BulkPricing.maxWholeUnits(listing, fillAmount)
        // Any status other than NONE sets canFill. Together with missing, that makes blocked true,
        // which later zeroes the slider and makes refreshOnChangeValue ignore amount changes.
        val status = if (missing) Status.NONE else BulkPricing.bulkStatus(listing, fillAmount)
        val canFill = status != Status.NONE
        val blocked = canFill || missing

        val listingEmpty = listing.isEmpty
        // The dialog is updated with the planned cap before the requote check, so canRequote,
        // amount and requestedAmount reflect this listing.
        purchase.update(listing, planned, canFill, !missing)
        // A requote happens only when one is possible and the form is blocked, the listing is
        // empty, or the current amount differs from the one requested.
        if (purchase.canRequote && (blocked || listingEmpty || purchase.amount != purchase.requestedAmount)) {
            purchase.requote()
        }
        // A blocked or empty form starts at 0; otherwise it starts at the amount left after any
        // requote.
        val sliderStart = if (blocked || listingEmpty) 0L else purchase.amount

        // Build the amount controls and display.

        UiPresets.centeredLabel(context, UiPresets.ellipsize(TradingText.translate("gui.borealisexpansion.trading.bulk.buy.title", StackConverter.listingDisplayStack(listing).func_82833_r()), context.css(16f), contentWidth), panelWidth, context.css(16f)).apply { y = context.css(14f) }.also(pageBox::add)
        // Each price column is half the content width minus 6. At scale 1 that is 182 - 6 = 176.
        // The second column starts at 400 - 18 - 176 = 206, so it ends on the right content edge.
        val leftPrice = contentWidth / 2 - context.css(6f)
        addPriceRow(context, pageBox, padding, leftPrice, TradingText.translate("gui.borealisexpansion.trading.bulk.buy.pay"), StackConverter.listingPrimaryStack(listing).func_82833_r())
        addPriceRow(context, pageBox, panelWidth - padding - leftPrice, leftPrice, TradingText.translate("gui.borealisexpansion.trading.bulk.buy.receive"), StackConverter.listingDisplayStack(listing).func_82833_r())
        UiPresets.mutedLabel(context, TradingText.translate("gui.borealisexpansion.trading.bulk.buy.amount")).apply {
            x = padding
            y = context.css(84f)
        }.also(pageBox::add)
        // The bulk-source note shares the amount caption's row at y 84 and is right-aligned. Its
        // text is ellipsized to half the content width, but the label spans the full width. While
        // the mode is still null it shows the "checking" text.
        if (settings.enabled) {
            val suffix = if (sourceMode == null) TradingText.translate("gui.borealisexpansion.trading.bulk.buy.held.checking") else TradingText.translate(BulkPricing.modeLangKey(sourceMode), BulkFormatter.formatCount(fillAmount))
            Label(UiPresets.ellipsize(suffix, context.css(12f), contentWidth / 2), context.css(12f), if (canFill) theme.warning else theme.textMuted, Label.Align.RIGHT).apply {
                autoSizing = false
                width = contentWidth
                height = UiText.lineHeight(context.css(12f))
                x = padding
                y = context.css(84f)
            }.also(pageBox::add)
        }
        // The field is seeded with sliderStart and the planned maximum computed above.
        val amountField = NumberField(context, sliderStart, planned).apply {
            x = padding
            y = context.css(98f)
            width = contentWidth
            height = context.css(28f)
            layoutField()
            pageBox.add(this)
        }
        val slider = Slider().apply {
            x = padding
            y = context.css(134f)
            width = contentWidth
            height = context.css(14f)
            pageBox.add(this)
        }
        val infoBox = Box(UiPresets.cardStyle(context)).apply {
            x = padding
            y = context.css(188f)
            width = contentWidth
            height = context.css(96f)
            pageBox.add(this)
        }
        // The four info-card labels sit at y 12, 32, 56 and 74 inside the card and start empty;
        // refresh fills their text.
        val boughtLabel = addCenteredLabel(context, infoBox, context.css(12f), contentWidth, theme.auroraBlue, context.css(12f))
        val remainingLabel = addCenteredLabel(context, infoBox, context.css(32f), contentWidth, theme.auroraGreen, context.css(12f))
        val ratioLabel = addCenteredLabel(context, infoBox, context.css(56f), contentWidth, theme.textMuted, context.css(11f))
        val realizedLabel = addCenteredLabel(context, infoBox, context.css(74f), contentWidth, theme.textMuted, context.css(11f))
        val summaryText = WrappedTextBox(contentWidth, context.css(11f), theme.warning, 2).apply {
            x = padding
            y = context.css(294f)
            pageBox.add(this)
        }
        val confirmButton = Button(TradingText.translate("gui.borealisexpansion.trading.bulk.buy.confirm"), context.css(13f), NoOpAction).apply {
            width = context.css(190f)
            height = context.css(30f)
            x = panelWidth - padding - width
            y = context.css(330f)
            pageBox.add(this)
        }
        UiPresets.accentButton(context, TradingText.translate("gui.borealisexpansion.trading.bulk.buy.cancel"), context.css(13f), BulkBuyCancelAction(dialog)).apply {
            width = context.css(120f)
            height = context.css(30f)
            x = padding
            y = context.css(330f)
            pageBox.add(this)
        }

        // Result page, shown instead of the form once the purchase is done or cancelled.

        UiPresets.centeredLabel(context, TradingText.translate(if (purchase.isDone) "gui.borealisexpansion.trading.bulk.buy.done.title" else "gui.borealisexpansion.trading.bulk.buy.placed.title"), panelWidth, context.css(16f)).apply {
            color = theme.auroraGreen
            y = context.css(112f)
        }.also(resultBox::add)
        WrappedTextBox(contentWidth, context.css(12f), theme.textBody, 4).apply {
            x = padding
            y = context.css(152f)
            text = TradingText.translate(if (purchase.isDone) BulkTradingText.buyDoneText(purchase.record) else BulkTradingText.placedBodyText(settings.listedLimit), TradingText.translate("gui.borealisexpansion.trading.bulk.view.log"))
            resultBox.add(this)
        }
        Button(TradingText.translate("gui.borealisexpansion.trading.close"), context.css(13f), BulkBuyCloseAction(dialog)).apply {
            width = context.css(190f)
            height = context.css(30f)
            x = (panelWidth - width) / 2
            y = context.css(330f)
            resultBox.add(this)
        }

        // Wire up buttons and field callbacks.

        // Set while the slider is moved programmatically, so its change handler can ignore it.
        val refreshing = AtomicReference<Boolean?>(false)
        val pending = settings.pendingAction != null
        // outcomeKey is set only when the selection is a Refund on the BUY side; any other
        // selection leaves it null.
        val outcomeKey = (settings.selection as? TradeOutcome.Refund)?.takeIf { it.account == MarketOperation.BUY }?.note
        val showResult = purchase.isDone || purchase.isCancelled
        // Each handler gets the values computed above as they stood at this point, and never a
        // live view of settings or listing. Only purchase, the widgets and refreshing are shared
        // mutable state.
        amountField.onValue = BulkBuyAmountHandler(blocked, refreshing, amountField, purchase, listing, boughtLabel, context, contentWidth, remainingLabel, ratioLabel, realizedLabel, theme, summaryText, pending, outcomeKey, listingEmpty, status, sourceMode, fillAmount, lot, missing, canFill, confirmButton, slider, planned, showResult)
        slider.setOnChange(BulkBuySliderHandler(blocked, refreshing, slider, lot, planned, purchase, listing, amountField, boughtLabel, context, contentWidth, remainingLabel, ratioLabel, realizedLabel, theme, summaryText, pending, outcomeKey, listingEmpty, status, sourceMode, fillAmount, missing, canFill, confirmButton, showResult))
        addQuickAmountButtons(context, pageBox, padding, contentWidth, DurationScaleHandler(planned, blocked, purchase, listing, lot, amountField, boughtLabel, context, contentWidth, remainingLabel, ratioLabel, realizedLabel, theme, summaryText, pending, outcomeKey, listingEmpty, status, sourceMode, fillAmount, missing, canFill, confirmButton, refreshing, slider, showResult))
        confirmButton.setOnClick(BulkBuyConfirmAction(listing, purchase, onConfirm, lot, pending, listingEmpty, blocked, showResult, boughtLabel, context, contentWidth, remainingLabel, ratioLabel, realizedLabel, theme, summaryText, outcomeKey, status, sourceMode, fillAmount, missing, canFill, confirmButton, refreshing, slider, planned))
        // The field is seeded directly. The following refresh runs with skipSlider false, so the
        // slider is positioned from the fill plan for the starting amount.
        amountField.setValue(sliderStart, false)
        refresh(listing, purchase, blocked, boughtLabel, context, contentWidth, remainingLabel, ratioLabel, realizedLabel, theme, summaryText, pending, outcomeKey, listingEmpty, status, sourceMode, fillAmount, lot, missing, canFill, confirmButton, refreshing, slider, planned, showResult, false)
        resultBox.setVisible(showResult)
        pageBox.setVisible(!showResult)
        dialog.show()
        return dialog
    }

    /**
     * Lays out three equal-width buttons in one row at y 158, separated by 6 css. At scale 1 each
     * is (364 - 12) / 3 ≈ 117.3 wide. Every button reports its QuickAmount through onQuickAmount.
     */
    private fun addQuickAmountButtons(context: UiContext, box: Box, x: Float, width: Float, onQuickAmount: (QuickAmount) -> Unit) {
        val gap = context.css(6f)
        val amounts = listOf(
            QuickAmount.QUARTER to "gui.borealisexpansion.trading.bulk.buy.quick.quarter",
            QuickAmount.HALF to "gui.borealisexpansion.trading.bulk.buy.quick.half",
            QuickAmount.MAX to "gui.borealisexpansion.trading.bulk.buy.quick.max"
        )
        val buttonWidth = (width - gap * (amounts.size - 1)) / amounts.size
        amounts.forEachIndexed { index, (amount, key) ->
            UiPresets.accentButton(context, TradingText.translate(key), context.css(11f), QuickAmountAction(onQuickAmount, amount)).apply {
                this.width = buttonWidth
                height = context.css(22f)
                this.x = x + index * (buttonWidth + gap)
                y = context.css(158f)
                box.add(this)
            }
        }
    }

    /**
     * Creates an empty, fixed-size centred label inside box at the given y. Its height is one line
     * of the font size and x is left unchanged; context is not used.
     */
    private fun addCenteredLabel(context: UiContext, box: Box, y: Float, width: Float, color: Int, fontSize: Float): Label {
        return Label("", fontSize, color, Label.Align.CENTER).apply {
            autoSizing = false
            this.width = width
            height = UiText.lineHeight(fontSize)
            this.y = y
            box.add(this)
        }
    }

    /**
     * Adds a muted caption at y 44 and a value line at y 60 in the same column. The value is
     * ellipsized to the column width at 12 css.
     */
    private fun addPriceRow(context: UiContext, box: Box, x: Float, width: Float, label: String, value: String) {
        box.add(UiPresets.mutedLabel(context, label).apply {
            this.x = x
            this.y = context.css(44f)
        })
        box.add(Label(UiPresets.ellipsize(value, context.css(12f), width), context.css(12f), context.theme.textPrimary).apply {
            autoSizing = false
            this.width = width
            this.x = x
            this.y = context.css(60f)
        })
    }

    /**
     * Every condition must hold. For example, with lot 16 and amount 8 the result is false,
     * whatever the other flags are. refresh uses it only to dim the confirm text.
     */
    @JvmStatic
    internal fun isPurchasable(purchase: OrderDialog, lot: Long, pending: Boolean, listingEmpty: Boolean, blocked: Boolean, showResult: Boolean): Boolean {
        return purchase.amount >= lot && !pending && !listingEmpty && !blocked && !showResult
    }

    /**
     * Recomputes everything from BookFill.fillPlan for the current purchase.amount. When blocked,
     * the quantity, cost and realized ratio are blanked, although the listed ratio is still shown.
     * The summary text and its colour use separate priority orders: with both pending and an
     * outcomeKey, the text is the pending message but the colour is error.
     */
    @JvmStatic
    internal fun refresh(
        listing: OrderBook,
        purchase: OrderDialog,
        blocked: Boolean,
        boughtLabel: Label,
        context: UiContext,
        contentWidth: Float,
        remainingLabel: Label,
        ratioLabel: Label,
        realizedLabel: Label,
        theme: Theme,
        summaryText: WrappedTextBox,
        pending: Boolean,
        outcomeKey: String?,
        listingEmpty: Boolean,
        status: Status,
        sourceMode: Source?,
        fillAmount: Long,
        lot: Long,
        missing: Boolean,
        canFill: Boolean,
        confirmButton: Button,
        refreshing: AtomicReference<Boolean?>,
        slider: Slider,
        planned: Long,
        showResult: Boolean,
        skipSlider: Boolean
    ) {
        val plan = BookFill.fillPlan(listing, purchase.amount)
        val bookedAmount = if (blocked) 0L else plan.quantity
        val debitAmount = if (blocked) 0L else plan.cost
        // The first card line shows the plan quantity with the listing's primary stack; the second
        // shows the plan cost with the display stack. Both are ellipsized 24 css narrower than the
        // content.
        boughtLabel.text = UiPresets.ellipsize(BulkFormatter.formatStack(bookedAmount, StackConverter.listingPrimaryStack(listing)), context.css(12f), contentWidth - context.css(24f))
        remainingLabel.text = UiPresets.ellipsize(BulkFormatter.formatStack(debitAmount, StackConverter.listingDisplayStack(listing)), context.css(12f), contentWidth - context.css(24f))
        ratioLabel.text = TradingText.translate("gui.borealisexpansion.trading.bulk.buy.listedRatio", BulkFormatter.formatRatio(listing.ratio))
        realizedLabel.text = if (blocked) "" else TradingText.translate("gui.borealisexpansion.trading.bulk.buy.realizedRatio", BulkFormatter.formatDecimal(plan.price))
        // Green is used when the plan hits an exact cost and warning otherwise, even while blocked
        // and the ratio text is empty.
        realizedLabel.color = if (plan.isExactCost) theme.auroraGreen else theme.warning
        val text = when {
            pending -> TradingText.translate("gui.borealisexpansion.trading.bulk.buy.pending")
            outcomeKey != null -> TradingText.translate(outcomeKey)
            listingEmpty -> TradingText.translate("gui.borealisexpansion.trading.bulk.buy.gone")
            // Only the NETWORK source passes the total count of the required item to the message
            // lookup; other modes pass 0. A null lookup falls back to the generic noItems key.
            status == Status.NO_ITEMS -> TradingText.translate(BulkPricing.bulkMessageKey(status, sourceMode, if (sourceMode == Source.NETWORK) BulkTradeSummary.countTotal(listing.requiredItem) else 0L) ?: "gui.borealisexpansion.trading.bulk.buy.noItems")
            status == Status.NOT_ENOUGH -> TradingText.translate(BulkPricing.bulkMessageKey(status, sourceMode, 0L) ?: "gui.borealisexpansion.trading.bulk.buy.notEnough", BulkFormatter.formatCount(fillAmount), BulkFormatter.formatCount(lot))
            status == Status.CEILING -> TradingText.translate("gui.borealisexpansion.trading.bulk.buy.tooSmall", BulkFormatter.formatCount(lot))
            missing -> ""
            purchase.canRequote -> TradingText.translate("gui.borealisexpansion.trading.bulk.buy.requote", BulkFormatter.formatCount(purchase.requestedAmount), BulkFormatter.formatCount(purchase.quotedAmount))
            purchase.amount < lot -> TradingText.translate("gui.borealisexpansion.trading.bulk.buy.tooSmall", BulkFormatter.formatCount(lot))
            else -> ""
        }
        summaryText.text = text
        summaryText.color =
            when {
                outcomeKey != null -> theme.error
                pending -> theme.textMuted
                listingEmpty -> theme.error
                canFill -> theme.warning
                purchase.canRequote -> theme.warning
                else -> theme.textMuted
            }
        confirmButton.textColor = if (isPurchasable(purchase, lot, pending, listingEmpty, blocked, showResult)) theme.nightDeep else withAlpha(theme.nightDeep, 0.35f)
        // Every programmatic slider write is wrapped by setting refreshing to true and back to
        // false.
        if (blocked) {
            refreshing.set(true)
            slider.value = 0f
            refreshing.set(false)
        } else if (!skipSlider && planned > lot) {
            refreshing.set(true)
            slider.value = ((plan.quantity - lot).toDouble() / (planned - lot)).toFloat()
            refreshing.set(false)
        }
    }

    /**
     * Does nothing while blocked. Otherwise it raises the request to at least one lot, snaps it to
     * a quantity the book can fill, and stores that in purchase.amount. It writes the result back
     * to the field and redraws with slider sync. For example, requesting 5 with lot 16 asks
     * fillableQuantity for 16.
     */
    @JvmStatic
    internal fun refreshOnChangeValue(
        blocked: Boolean,
        purchase: OrderDialog,
        listing: OrderBook,
        lot: Long,
        amountField: NumberField,
        boughtLabel: Label,
        context: UiContext,
        contentWidth: Float,
        remainingLabel: Label,
        ratioLabel: Label,
        realizedLabel: Label,
        theme: Theme,
        summaryText: WrappedTextBox,
        pending: Boolean,
        outcomeKey: String?,
        listingEmpty: Boolean,
        status: Status,
        sourceMode: Source?,
        fillAmount: Long,
        missing: Boolean,
        canFill: Boolean,
        confirmButton: Button,
        refreshing: AtomicReference<Boolean?>,
        slider: Slider,
        planned: Long,
        showResult: Boolean,
        requested: Long
    ) {
        if (blocked) {
            return
        }
        val baseAmount = requested.coerceAtLeast(lot)
        purchase.amount = BookFill.fillableQuantity(listing, baseAmount)
        amountField.setValue(purchase.amount, false)
        refresh(listing, purchase, blocked, boughtLabel, context, contentWidth, remainingLabel, ratioLabel, realizedLabel, theme, summaryText, pending, outcomeKey, listingEmpty, status, sourceMode, fillAmount, lot, missing, canFill, confirmButton, refreshing, slider, planned, showResult, false)
    }

    /**
     * Each value maps to one translated button built by addQuickAmountButtons.
     */
    internal enum class QuickAmount { QUARTER, HALF, MAX }
}
