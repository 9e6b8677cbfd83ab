/*
 * Builds a scrollable log of bulk trade entries inside a parent box. render sizes a ScrollView to
 * fill the parent below topY, places an optional header, then adds either an empty-state label or
 * one card per entry, stacked top to bottom. buildRow lays out each card: two item icons on the
 * left, sold and received text in the middle, and an age label and optional repeat button packed
 * against the right edge. canRepeat decides whether a repeat click actually reaches the callback.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.ScrollView

object BulkLogPanel {
    /**
     * Caps the repeat button at a quarter of the row width.
     */
    private const val REPEAT_FRACTION = 0.25f

    fun render(
        context: UiContext,
        parent: Box,
        topY: Float,
        offers: List<LogEntry>,
        contentX: Float,
        contentWidth: Float,
        header: Box? = null,
        onRepeat: ((LogEntry) -> Unit)? = null
    ) {
        val gap = UiPresets.compactSpacing(context)
        val scroll = ScrollView()
        scroll.setX(contentX - gap)
        scroll.setY(topY)
        // The view extends one gap past the content on each side, and rows are placed at x = gap
        // inside it.
        scroll.setWidth(contentWidth + gap * 2f)
        scroll.setHeight(parent.getHeight() - topY)
        scroll.setContentPadding(gap)
        UiStateCarrier.retainState(scroll, "bulk:log")
        parent.add(scroll)
        var y = gap
        if (header != null) {
            header.setWidth(contentWidth)
            header.setX(gap)
            header.setY(gap)
            scroll.add(header)
            // The first row starts below the header plus 12 css of spacing.
            y += header.getHeight() + context.css(12f)
        }
        if (offers.isEmpty()) {
            val empty = UiPresets.centeredLabel(
                context,
                TradingText.translate("gui.borealisexpansion.trading.bulk.log.empty"),
                contentWidth, context.css(13f)
            )
            empty.setColor(context.getTheme().getTextMuted())
            empty.setX(gap)
            empty.setY(y + context.css(16f))
            scroll.add(empty)
            // An empty log shows only the message, below the header if there is one.
            return
        }
        for (offer in offers) {
            val row = buildRow(context, contentWidth, offer, onRepeat)
            row.setX(gap)
            row.setY(y)
            scroll.add(row)
            // Each row advances y by its own height plus 8 css, so rows never overlap.
            y += row.getHeight() + context.css(8f)
        }
    }

    /**
     * True if the offer can be repeated: the sold and received keys differ and
     * both resolve to tradeable stacks.
     */
    fun canRepeat(offer: LogEntry): Boolean {
        // An entry that sold and received the same key cannot be repeated.
        if (offer.soldKey == offer.receivedKey) return false
        val soldStack = ItemStackCodec.toStack(offer.soldKey) ?: return false
        val receivedStack = ItemStackCodec.toStack(offer.receivedKey) ?: return false
        return ItemStackCodec.isSimple(soldStack)
                && ItemStackCodec.isSimple(receivedStack)
    }

    private fun buildRow(context: UiContext, width: Float, offer: LogEntry, onRepeat: ((LogEntry) -> Unit)?): Box {
        val theme = context.getTheme()
        val inset = context.css(12f)
        val cell = context.css(22f)
        val card = Box(UiPresets.cardStyle(context))
        card.setWidth(width)
        card.setHeight(context.css(58f))
        val sold = createTooltip(context, ItemStackCodec.toStackOrEmpty(offer.soldKey), offer.soldCount, cell)
        sold.setX(inset)
        sold.setY(context.css(8f))
        card.add(sold)
        val received = createTooltip(context, ItemStackCodec.toStackOrEmpty(offer.receivedKey), offer.receivedCount, cell)
        received.setX(inset)
        received.setY(context.css(30f))
        card.add(received)

        val timeWidth = context.css(72f)
        val repeatLabel = TradingText.translate("gui.borealisexpansion.trading.bulk.log.repeat")
        val repeatWidth = if (onRepeat != null)
            // The width is at least 84 css or the padded label width, whichever is larger, then
            // capped at width * 0.25. With width 400, the cap is 100: a padded label of 60 gives
            // 84, and one of 120 gives 100.
            Math.min(Math.max(context.css(84f), UiPresets.paddedTextWidth(context, repeatLabel, context.css(11f))),
                     width * REPEAT_FRACTION) else 0f
        val repeatGap = if (onRepeat != null) context.css(10f) else 0f
        val textX = inset + cell + context.css(8f)
        // Everything except the middle text is reserved here. With css scale 1 and a button, textX
        // = 12 + 22 + 8 = 42 and reserved = 42 + 72 + 84 + 10 + 20 = 228, leaving a textWidth of
        // 172 in a 400-wide row. These terms must match the x positions used for time and button
        // below.
        val reserved = textX + timeWidth + repeatWidth + repeatGap + context.css(20f)
        val textWidth = width - reserved
        val soldText = TradingText.translate(
            "gui.borealisexpansion.trading.bulk.log.sold",
            BulkFormatter.formatCount(offer.soldCount), ItemStackCodec.toStackOrEmpty(offer.soldKey).func_82833_r()
        )
        val soldLabel = Label(UiPresets.ellipsize(soldText, context.css(12f), textWidth), context.css(12f), theme.getAuroraGreen())
        soldLabel.setAutoSizing(false)
        soldLabel.setWidth(textWidth)
        soldLabel.setX(textX)
        soldLabel.setY(context.css(11f))
        card.add(soldLabel)
        val receivedText = TradingText.translate(
            "gui.borealisexpansion.trading.bulk.log.received",
            BulkFormatter.formatCount(offer.receivedCount),
            ItemStackCodec.toStackOrEmpty(offer.receivedKey).func_82833_r()
        )
        val receivedLabel = Label(UiPresets.ellipsize(receivedText, context.css(11f), textWidth), context.css(11f), theme.getTextBody())
        receivedLabel.setAutoSizing(false)
        receivedLabel.setWidth(textWidth)
        receivedLabel.setX(textX)
        receivedLabel.setY(context.css(33f))
        card.add(receivedLabel)
        val time = Label(BulkFormatter.formatAge(offer.time), context.css(11f), theme.getTextMuted(), Label.Align.RIGHT)
        time.setAutoSizing(false)
        time.setWidth(timeWidth)
        // The time label's right edge sits just left of the button gap. Without a button,
        // repeatWidth and repeatGap are both 0, so it reaches the inset.
        time.setX(width - inset - repeatWidth - repeatGap - timeWidth)
        time.setY(UiText.centerY(card.getHeight(), context.css(11f)))
        card.add(time)

        if (onRepeat != null) {
            // This is evaluated once, when the row is built. The click lambda captures the result,
            // so a non-repeatable entry still shows the button, but clicks on it do nothing.
            val repeatable = canRepeat(offer)
            val button = UiPresets.accentButton(context, repeatLabel, context.css(11f)) {
                if (repeatable) onRepeat.invoke(offer)
            }
            button.setWidth(repeatWidth)
            button.setHeight(context.css(22f))
            button.setX(width - inset - repeatWidth)
            button.setY((card.getHeight() - button.getHeight()) / 2)
            // Runs after the button width is set, so the label is fitted to the final width.
            UiPresets.fitButtonLabel(context, button)
            button.setTooltip(
                listOf(
                    TradingText.translate(
                        if (repeatable) "gui.borealisexpansion.trading.bulk.log.repeat.hint"
                        else "gui.borealisexpansion.trading.bulk.log.repeat.unavailable"
                    )
                )
            )
            // A muted label and the unavailable tooltip mark the button as inactive.
            if (!repeatable) button.setTextColor(context.getTheme().getTextMuted())
            card.add(button)
        }
        return card
    }
}
