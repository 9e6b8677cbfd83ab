package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.ScrollView

/** Chips page: the chip listings the holder has found (item, seller, price) and the state of its last request. */
class TaskTab(private val holder: TaskHolder) : UiElement {

    override val title: String = TradingText.TAB_CHIPS

    private var searched = false

    private val filter = ChipFilterState()

    override fun draw(ctx: UiContext, root: Box, ui: Layoutable) {
        if (!searched) {
            searched = true
            holder.onTaskChanged(filter)
        }
        val pad = UiPresets.compactSpacing(ctx)
        val size = ctx.css(12f)
        root.add(Label(TradingText.translate("gui.borealisexpansion.trading.chips.results"), ctx.css(13f), ctx.theme.textPrimary).apply {
            x = pad
            y = pad
        })
        val dialog = ChipBuyDialog(ctx, ui.preferredWidth, ui.preferredHeight) { holder.addTask(it) }.apply { mockVisible = !holder.isEnabled }
        val picker = ChipAffixPicker(ctx, ui.preferredWidth, ui.preferredHeight) { holder.onTaskChanged(filter) }
        root.add(AffixSelector(ctx.css(180f), ctx.css(22f), size, filter.expansions[0].offer, { filter.expansions[0].offer = it }) { picker.selectChip(it) }.apply {
            x = root.width - width - pad
            y = pad
        })
        val typePicker = SectionPicker(ctx, ui.preferredWidth, ui.preferredHeight) { holder.onTaskChanged(filter) }
        root.add(TradeTypeSelector(ctx.css(180f), ctx.css(22f), size, filter.combination, { filter.selectCombination(it) }) { typePicker.showFor(it) }.apply {
            x = root.width - 2 * (width + pad)
            y = pad
        })
        var top = pad + ctx.css(22f)
        val status = statusKey()
        if (status != null) {
            root.add(Label(TradingText.translate(status), size, ctx.theme.textMuted).apply {
                x = pad
                y = top
            })
            top += ctx.css(20f)
        }
        val list = ScrollView().apply {
            y = top
            width = root.width
            height = root.height - top
            contentPadding = pad
        }
        root.add(list)
        val icon = ctx.css(24f)
        val rowHeight = ctx.css(28f)
        val rowWidth = root.width - 2 * pad
        var rowY = pad
        for (listing in holder.tasks) {
            val row = Box().apply {
                x = pad
                y = rowY
                width = rowWidth
                height = rowHeight
                tooltip = listing.tooltipLines
                onClick = { dialog.setTrade(listing) }
            }
            row.add(ItemIcon(listing.stack).apply {
                width = icon
                height = icon
                y = (rowHeight - icon) / 2
            })
            row.add(Label(UiPresets.ellipsize(listing.title, size, rowWidth * 0.5f - icon - 2 * pad), size, ctx.theme.textPrimary).apply {
                x = icon + pad
                y = (rowHeight - height) / 2
            })
            row.add(Label(TradingText.translate("gui.borealisexpansion.trading.seller", listing.seller), size, ctx.theme.textBody).apply {
                x = rowWidth * 0.5f
                y = (rowHeight - height) / 2
            })
            row.add(Label(BulkFormatter.formatCount(listing.price), size, ctx.theme.auroraGreen).apply {
                x = rowWidth * 0.8f
                y = (rowHeight - height) / 2
            })
            list.add(row)
            rowY += rowHeight + ctx.css(6f)
        }
        ui.attach(dialog)
        ui.attach(picker)
        ui.attach(typePicker)
    }

    /** Redraws the page when the holder reports a change. */
    fun attach(ui: Layoutable) {
        ui.refresh()
    }

    private fun statusKey(): String? = when (val trigger = holder.trigger) {
        is TaskTrigger.Rejected -> trigger.errorKey
        is TaskTrigger.Ambiguous -> "gui.borealisexpansion.trading.chips.error.ambiguous"
        else -> if (holder.progress == MarketOperation.QUERY) "gui.borealisexpansion.trading.chips.loading" else null
    }
}
