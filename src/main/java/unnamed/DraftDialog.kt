package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label
import net.minecraft.item.ItemStack

/** The create-offer modal: item and amount to give and to get, Create and Cancel; a side's slot opens its item picker. */
object DraftDialog {

    fun build(
        context: UiContext,
        layout: Layoutable,
        draft: BulkDraft,
        host: TradeHost,
        spec: PickerSpec?,
        onDismiss: () -> Unit,
        onCreate: (ItemStack, Long, ItemStack, Long) -> Unit,
        onClose: () -> Unit,
    ): Component {
        val side = draft.side
        if (spec != null && side != null) {
            return TradePicker.buildPicker(
                context,
                layout,
                spec.options,
                spec.titleKey,
                BulkTradingText.pickSearch,
                spec.emptyKey,
                BulkTradingText.pickCancel,
                "",
                {},
                { spec.describe(it) ?: TradePicker.Choice(true, emptyList()) },
                { stack ->
                    if (side == BulkDraft.Side.GIVE) draft.giveStack = stack.func_77946_l() else draft.wantStack = stack.func_77946_l()
                    draft.side = null
                    onClose()
                },
                {
                    draft.side = null
                    onClose()
                },
            )
        }
        val dialog = ModalDialog(context, layout.preferredWidth, layout.preferredHeight) {
            onDismiss()
            onClose()
        }
        val panelWidth = context.css(400f)
        val panelHeight = context.css(270f)
        val padding = context.css(18f)
        val contentWidth = panelWidth - padding * 2
        val panel = dialog.sizePanel(context, panelWidth, panelHeight)
        panel.add(
            UiPresets.centeredLabel(context, TradingText.translate(BulkTradingText.createTitle), panelWidth, context.css(16f)).apply {
                y = context.css(14f)
            },
        )
        addSide(context, panel, draft, BulkDraft.Side.GIVE, BulkTradingText.createGive, padding, context.css(48f), contentWidth, onClose)
        addSide(context, panel, draft, BulkDraft.Side.WANT, BulkTradingText.createReceive, padding, context.css(108f), contentWidth, onClose)
        val status = Label(draft.message, context.css(11f), context.theme.warning).apply {
            autoSizing = false
            width = contentWidth
            x = padding
            y = context.css(170f)
        }
        if (host.pendingAction == MarketOperation.CREATE) status.text = TradingText.translate(BulkTradingText.createPending)
        panel.add(status)
        listOfNotNull(
            host.nextCommission?.let { TradingText.translate(BulkTradingText.createCommissionNext, BulkFormatter.formatCount(it)) },
            host.balance?.let { TradingText.translate(BulkTradingText.createBalance, BulkFormatter.formatCount(it)) },
        ).forEachIndexed { i, text ->
            panel.add(UiPresets.mutedLabel(context, text).apply {
                x = padding + i * contentWidth / 2
                y = context.css(190f)
            })
        }
        val buttonWidth = (contentWidth - context.css(8f)) / 2
        val buttonY = panelHeight - context.css(42f)
        panel.add(
            UiPresets.accentButton(context, TradingText.translate(BulkTradingText.createCancel), context.css(12f)) { dialog.dismiss() }.apply {
                width = buttonWidth
                height = context.css(28f)
                x = padding
                y = buttonY
            },
        )
        panel.add(
            UiPresets.accentButton(context, TradingText.translate(BulkTradingText.createSubmit), context.css(12f)) {
                val give = draft.giveStack
                val want = draft.wantStack
                val error = when {
                    give == null || want == null -> BulkTradingText.createErrorItem
                    !ItemStackCodec.isSimple(give) || !ItemStackCodec.isSimple(want) -> BulkTradingText.createErrorNbt
                    ItemStackCodec.toKey(give) == ItemStackCodec.toKey(want) -> BulkTradingText.createErrorSame
                    draft.giveAmount <= 0L || draft.wantAmount <= 0L -> BulkTradingText.createErrorCount
                    else -> null
                }
                if (error != null) {
                    status.text = TradingText.translate(error)
                } else if (give != null && want != null) {
                    onCreate(give, draft.giveAmount, want, draft.wantAmount)
                }
            }.apply {
                width = buttonWidth
                height = context.css(28f)
                x = padding + buttonWidth + context.css(8f)
                y = buttonY
            },
        )
        dialog.show()
        return dialog
    }

    /** One side's row: its caption, the item slot that opens the picker, and the amount field. */
    private fun addSide(
        context: UiContext,
        panel: Box,
        draft: BulkDraft,
        side: BulkDraft.Side,
        captionKey: String,
        left: Float,
        top: Float,
        width: Float,
        onClose: () -> Unit,
    ) {
        val stack = if (side == BulkDraft.Side.GIVE) draft.giveStack else draft.wantStack
        val amount = if (side == BulkDraft.Side.GIVE) draft.giveAmount else draft.wantAmount
        val slotSize = context.css(36f)
        panel.add(UiPresets.mutedLabel(context, TradingText.translate(captionKey)).apply {
            x = left
            y = top
        })
        val slot = Box(TradePicker.panelStyle(context, stack != null)).apply {
            x = left
            y = top + context.css(16f)
            this.width = slotSize
            height = slotSize
            tooltip = if (stack == null) listOf(TradingText.translate(BulkTradingText.createPick)) else ItemStackBox.getTooltipLines(stack)
            onClick = {
                draft.selectSide(side)
                onClose()
            }
        }
        if (stack != null) {
            val iconSize = slotSize * 0.66f
            slot.add(ItemIcon(stack).apply {
                x = (slotSize - iconSize) / 2
                y = (slotSize - iconSize) / 2
                this.width = iconSize
                height = iconSize
            })
        }
        panel.add(slot)
        panel.add(NumberField(context, amount, placeholder = TradingText.translate(BulkTradingText.createCount)).apply {
            x = left + slotSize + context.css(10f)
            y = top + context.css(20f)
            this.width = width - slotSize - context.css(10f)
            height = context.css(28f)
            layoutField()
            onValue = { value ->
                if (side == BulkDraft.Side.GIVE) draft.giveAmount = value ?: 0L else draft.wantAmount = value ?: 0L
            }
        })
    }
}
