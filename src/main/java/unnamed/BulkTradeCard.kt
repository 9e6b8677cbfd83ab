/*
 * Builds one fixed-height card for a bulk trade listing, with a receive column, a ratio box and a
 * pay column on the left and, on the right, a buy button or an ownership note, an optional ignore
 * toggle and an optional expand button. All layout runs once in the init block, which derives
 * every position from the card width and css-scaled constants. It then calls addItemRow for each
 * item column and addIgnoreRow for the toggle. The ignore flag picks the card's background and
 * dims text colors through CardStyle, while ExpandState and IgnoreState carry the caller's flags
 * and callbacks into the card.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label
import net.minecraft.item.ItemStack
import kotlin.math.max

/**
 * The background style is chosen from ignore when the Box is constructed, before init runs: an
 * ignored card gets CardStyle's dark translucent style, and any other card gets the glass style.
 */
class BulkTradeCard(
    context: UiContext,
    val trade: ListingQuota,
    val offerCount: Int,
    val expansion: ExpandState?,
    width: Float,
    val isOwned: Boolean,
    onClick: () -> Unit,
    val ignore: IgnoreState? = null,
) : Box(if (ignore?.isIgnored == true) CardStyle.createStyle(context) else UiPresets.glassStyle(context)) {
    init {
        val t = context.theme
        val pad = context.css(12f)
        val itemSize = context.css(32f)
        val priceW = context.css(108f)
        val textGap = context.css(12f)
        val infoGap = context.css(13f)
        val footerGap = context.css(11f)
        this.width = width
        this.height = context.css(86f)

        // Three rows (header, items, footer) separated by equal vertical gaps
        val innerPad = context.css(12f)
        val headerH = context.css(34f)
        // The four gaps are the top margin, the two gaps between rows and the bottom margin; with
        // unscaled values, (86 - 24 - 34) / 4 = 7.
        val gap = (this.height - 2 * innerPad - headerH) / 4

        val y0 = gap
        val y1 = y0 + innerPad + gap
        // Continuing the unscaled example, y0 = 7, y1 = 26 and y2 = 67, so the 12-high footer ends
        // at 79, leaving the last 7 as the bottom gap.
        val y2 = y1 + headerH + gap

        val buttonTextSize = context.css(12f)
        val buttonLabel = TradingText.translate("gui.borealisexpansion.trading.bulk.card.buy")
        val buttonW = max(context.css(120f), UiPresets.paddedTextWidth(context, buttonLabel, buttonTextSize))
        val buttonH = context.css(26f)
        val buttonX = width - pad - buttonW
        val othersLabel = expansion?.let { TradingText.translate(if (it.isExpanded) "gui.borealisexpansion.trading.bulk.card.others.hide" else "gui.borealisexpansion.trading.bulk.card.others") }
        val othersGap = context.css(11f)
        val othersH = context.css(26f)
        val trayGap = context.css(10f)
        // The buy button and the optional expand button form one stack centered vertically;
        // unscaled, 26 + 10 + 26 = 62 gives buttonY = 12 and buttonMidY = 48, while a lone button
        // sits at (86 - 26) / 2 = 30.
        val stackH = if (othersLabel == null) buttonH else buttonH + trayGap + othersH
        val buttonY = (height - stackH) / 2
        val buttonMidY = buttonY + buttonH + trayGap
        val ignoreSize = context.css(18f)
        val ignoreGap = context.css(6f)
        val ignoreX = buttonX - ignoreGap - ignoreSize
        // rowRight is the right edge that the item columns and footer must stay left of: the
        // ignore toggle's left edge when present, otherwise the button's.
        val rowRight = if (ignore != null) ignoreX else buttonX
        val isIgnored = ignore?.isIgnored ?: false
        val groupPad = context.css(16f)
        val groupH = context.css(26f)

        // Splits the width left after padding, the ratio box and the two inner gaps equally
        // between the two item columns, but never below icon size plus 8. When that minimum
        // applies, the block can extend past rowRight.
        fun pickW(): Float {
            val avail = max(rowRight - 2 * pad, 0f) - priceW - groupPad - groupH
            val per = avail / 2f
            val need = itemSize + context.css(8f)
            return max(per, need)
        }

        // Inverse of pickW: the full width of both item columns, the ratio box and the groupPad
        // and groupH gaps.
        fun blockW(desired: Float): Float = 2 * desired + groupPad + groupH + priceW
        val ws = pickW()
        val totalW = blockW(ws)

        // Example with width 600 and a 120 button: buttonX = 468, ignoreX = 444, ws = (420 - 150)
        // / 2 = 135 and totalW = 420, so groupLeft = 12, equal to pad. A block wider than rowRight
        // is clamped to start at 0.
        val groupLeft = max((rowRight - totalW) / 2f, 0f)
        val descX = groupLeft + ws + groupPad
        // The ratio box is separated from the receive column by groupPad and from the pay column
        // by groupH; with the example above, descX = 163 and sellX = 297, so the pay column ends
        // at 432 = rowRight - pad.
        val sellX = descX + priceW + groupH
        val receiveLabel = UiPresets.mutedLabel(context, TradingText.translate("gui.borealisexpansion.trading.bulk.card.receive")).layoutLabel(y0, innerPad)
        receiveLabel.x = groupLeft
        add(receiveLabel)
        val payLabel = UiPresets.mutedLabel(context, TradingText.translate("gui.borealisexpansion.trading.bulk.card.pay")).layoutLabel(y0, innerPad)
        payLabel.x = sellX
        add(payLabel)
        val ratioLabel = UiPresets.centeredLabel(context, TradingText.translate("gui.borealisexpansion.trading.bulk.card.ratio"), priceW, context.css(11f)).layoutLabel(y0, innerPad)

        ratioLabel.color = t.textMuted
        ratioLabel.x = descX
        add(ratioLabel)
        // The step pair gives the per-step receive and pay counts shown as each row's large
        // number; the same one-line steps text is the tooltip on both numbers.
        val step = StepPairFactory.convert(trade.payRate())
        val steps = listOf(TradingText.translate("gui.borealisexpansion.trading.bulk.card.step", BulkFormatter.formatCount(step.receive), BulkFormatter.formatCount(step.pay)))

        val available = trade.remaining
        // The receive row shows the step's receive count, while its icon and tooltip carry
        // trade.remaining as the available total.
        addItemRow(context, groupLeft, y1, headerH, ws, itemSize, textGap, infoGap, ItemStackCodec.toStackOrEmpty(trade.item), available, TradingText.translate("gui.borealisexpansion.trading.bulk.card.available", BulkFormatter.formatCount(available)), step.receive, steps, CardStyle.dimColor(t.auroraGreen, isIgnored), CardStyle.dimColor(t.textBody, isIgnored))

        // The pay row shows the step's pay count; its icon and tooltip carry the cost for the
        // whole tier.
        val payAmount = QuotaMath.tierValue(trade)
        addItemRow(context, sellX, y1, headerH, ws, itemSize, textGap, infoGap, ItemStackCodec.toStackOrEmpty(trade.requiredItem), payAmount, TradingText.translate("gui.borealisexpansion.trading.bulk.card.costAll", BulkFormatter.formatCount(payAmount)), step.pay, steps, CardStyle.dimColor(t.auroraBlue, isIgnored), CardStyle.dimColor(t.textBody, isIgnored))
        val popularity = BulkFormatter.formatRatio(trade.ratio())
        val descBox = Box(UiPresets.cardStyle(context))
        descBox.x = descX
        descBox.y = y1
        descBox.width = priceW
        descBox.height = headerH
        // The tooltip always begins with the ratio text, adds a depth hint only while an expansion
        // exists and is collapsed, and adds a click hint only for listings the viewer does not
        // own.
        descBox.tooltip = buildList {
            add(popularity)
            if (expansion != null && !expansion.isExpanded) add(TradingText.translate("gui.borealisexpansion.trading.bulk.card.depth"))
            if (!isOwned) add(TradingText.translate("gui.borealisexpansion.trading.bulk.card.tooltip"))
        }
        // Coordinates here are relative to descBox, so the label fills its full height from 0.
        val descLabel = UiPresets.centeredLabel(context, popularity, priceW, context.css(14f)).layoutLabel(0f, descBox.height)
        descLabel.color = CardStyle.dimColor(t.textPrimary, isIgnored)
        descBox.add(descLabel)

        add(descBox)
        val offers = TradingText.translate("gui.borealisexpansion.trading.bulk.card.offers", offerCount.toString())
        val footerColor = if (isIgnored) t.warning.withAlpha(IGNORE_FOOTER_ALPHA) else t.textMuted
        // footerGap is used as the text size here. Ignored cards prefix the offers text with the
        // ignore mark and draw it in faded warning color, ellipsized so it ends 8 short of
        // rowRight.
        val footer = Label(UiPresets.ellipsize(if (isIgnored) "${TradingText.translate("gui.borealisexpansion.trading.bulk.ignore.mark")} · $offers" else offers, footerGap, rowRight - context.css(8f) - groupLeft), footerGap, footerColor).layoutLabel(y2, innerPad)
        footer.x = groupLeft
        add(footer)
        // Centers the toggle on the buy button: buttonY + (26 - 18) / 2, offset 4 when unscaled.
        if (ignore != null) addIgnoreRow(context, ignoreX, buttonY + (buttonH - ignoreSize) / 2f, ignoreSize, ignore)
        // othersLabel is non-null exactly when expansion is, so this adds the expand or hide
        // button under the buy button, with text chosen by isExpanded.
        if (expansion != null && othersLabel != null) {
            val tray = UiPresets.accentButton(context, UiPresets.ellipsize(othersLabel, othersGap, buttonW - context.css(8f)), othersGap, expansion.onToggle)
            tray.width = buttonW
            tray.height = othersH
            tray.x = buttonX
            tray.y = buttonMidY
            tray.tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.bulk.card.others.hint"))
            add(tray)
        }
        if (isOwned) {
            val own = Label(UiPresets.ellipsize(TradingText.translate("gui.borealisexpansion.trading.bulk.card.own"), context.css(12f), buttonW), context.css(12f), t.textMuted, Label.Align.CENTER).layoutLabel(buttonY, buttonH)
            own.width = buttonW
            own.x = buttonX
            add(own)
        } else {
            val button = Button(buttonLabel, buttonTextSize, onClick)
            button.width = buttonW
            button.height = buttonH
            button.x = buttonX
            button.y = buttonY
            add(button)
            // Unowned cards react to clicks both on the button and on the whole card, using the
            // same callback.
            this.onClick = onClick
        }
    }

    /**
     * Lays out one item column: a 32-unit icon vertically centered in the cell, then two
     * half-height lines to its right. The top line holds the step amount with text size courseH
     * and tooltip; the bottom line holds the item's func_82833_r text with text size textGap.
     */
    private fun addItemRow(context: UiContext, cx: Float, cy: Float, cellH: Float, cellW: Float, iconSize: Float, textGap: Float, courseH: Float, item: ItemStack, amount: Long, courseText: String, step: Long, tooltip: List<String>, textColor: Int, subColor: Int) {
        // The icon tooltip pairs the func_82833_r text with courseText, so the totals appear only
        // on hover while the visible number is the step.
        val icon = createTooltip(
                context,
                item,
                amount,
                iconSize,
                listOf<String>(item.func_82833_r(), courseText)
            )
        icon.x = cx
        icon.y = cy + (cellH - iconSize) / 2f
        add(icon)
        val labelX = cx + iconSize + context.css(7f)
        // Label width is what remains after the icon and a 7-unit spacing; with ws = 135 this is
        // 96 unscaled.
        val labelW = cellW - iconSize - context.css(7f)
        val lineH = cellH / 2
        val amtLbl = Label(
            UiPresets.ellipsize(BulkFormatter.formatCount(step), courseH, labelW),
            courseH,
            textColor
        ).layoutLabel(cy, lineH)
        amtLbl.width = labelW
        amtLbl.x = labelX
        amtLbl.tooltip = tooltip
        add(amtLbl)
        val nameLbl = Label(
            UiPresets.ellipsize(item.func_82833_r(), textGap, labelW),
            textGap,
            subColor
        ).layoutLabel(cy + lineH, lineH)
        nameLbl.width = labelW
        nameLbl.x = labelX
        add(nameLbl)
    }

    private fun addIgnoreRow(context: UiContext, x: Float, y: Float, size: Float, ignore: IgnoreState) {
        val theme = context.theme
        val muted = theme.textMuted.withAlpha(IGNORE_FOOTER_ALPHA)
        // isIgnored takes precedence over isAtCap. At cap, both normal and hover colors are the
        // same faded muted tone and the tooltip adds the cap line, but onToggle is still passed
        // through.
        val color = if (ignore.isIgnored) theme.warning else if (ignore.isAtCap) muted else theme.textMuted
        val hover = if (ignore.isIgnored) theme.auroraGreen else if (ignore.isAtCap) muted else theme.warning
        val lines = if (ignore.isIgnored) listOf(TradingText.translate("gui.borealisexpansion.trading.bulk.ignore.remove")) else if (ignore.isAtCap) listOf(TradingText.translate("gui.borealisexpansion.trading.bulk.ignore.add"), TradingText.translate("gui.borealisexpansion.trading.bulk.ignore.cap", ignore.cap)) else listOf(TradingText.translate("gui.borealisexpansion.trading.bulk.ignore.add"))
        add(IgnoreToggleButton(size, x, y, lines, color, hover, ignore.onToggle))
    }

    /**
     * Caller-owned flag for the expand button's label and tooltip, with the callback run by that
     * button.
     */
    class ExpandState(val isExpanded: Boolean, val onToggle: () -> Unit)

    /**
     * Caller-owned ignore state: cap is only inserted into the at-cap tooltip text, and onToggle
     * is handed to the toggle button.
     */
    class IgnoreState(val isIgnored: Boolean, val isAtCap: Boolean, val cap: Int, val onToggle: () -> Unit)

    private companion object CardStyle {

        const val IGNORE_FOOTER_ALPHA = 0.45f

        /**
         * Ignored cards fade text colors to alpha 0.45, the same alpha used for the footer and the
         * at-cap toggle.
         */
        fun dimColor(color: Int, dim: Boolean): Int = if (dim) color.withAlpha(IGNORE_FOOTER_ALPHA) else color

        /**
         * Background for ignored cards: night fill at alpha 0.3 with the theme's card radius and a
         * 1-unit border.
         */
        fun createStyle(ctx: UiContext): BoxStyle {
            val theme = ctx.theme
            return BoxStyle(Fill.Solid(theme.nightDeep.withAlpha(0.3f)), ctx.css(theme.radiusCard), Border(theme.border, ctx.css(1f)))
        }
    }
}
