/*
 * Builds and fills a confirmation dialog for one chip listing, and reports the buyer's choice
 * through the onConfirm callback. The constructor lays out every widget once, at positions scaled
 * through ctx.css, and keeps them on the inherited panel. Each call to setTrade stores the
 * listing, rewrites the labels, icon and tooltips, and then shows the dialog. The pm flag chooses
 * between two buttons that share one slot: a confirm button that passes the listing to onConfirm,
 * or a contact button that opens a prefilled chat. onHide clears the stored listing, so the button
 * handlers read it before they dismiss the dialog.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label

import kotlin.math.min

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiChat
import net.minecraft.item.ItemStack

/**
 * Modal dialog that confirms buying a chip listing.
 *
 * For listings flagged [ChipListing.pm] it shows a badge, a hint and a contact button
 * instead of the confirm button; the contact button opens the chat prefilled with
 * `/msg <seller> `.
 */
class ChipBuyDialog internal constructor(
    ctx: UiContext,
    screenWidth: Float,
    screenHeight: Float,
    private val onConfirm: (ChipListing) -> Unit
) : unnamed.ModalDialog(ctx, screenWidth, screenHeight) {
    /**
     * Null means no listing is open; setTrade sets it, onHide clears it, and the two button
     * handlers read it.
     */
    private var trade: ChipListing? = null

    private val itemIcon = ItemIcon(ItemStack.field_190927_a)
    private val nameLabel: Label
    private val statusLabel: Label
    private val sellerLabel: Label
    private val detailsLabel: Label
    private val mockLabel: Label
    private val hintLabel: Label

    private val confirmButton: Button
    private val contactButton: Button

    /**
     * These colours and sizes are read from the theme or scaled by ctx.css once in init, and do
     * not change while the dialog exists.
     */
    private val greenColor: Int
    private val blueColor: Int

    private val dialogWidth: Float
    private val smallTextSize: Float
    private val textMargin: Float
    private val dialogHeight: Float

    /**
     * Controls visibility of the mock label; applied when a listing is set.
     */
    var mockVisible = true

    init {
        greenColor = ctx.theme.auroraGreen
        blueColor = ctx.theme.auroraBlue

        dialogWidth = ctx.css(300f)
        smallTextSize = ctx.css(11f)
        textMargin = ctx.css(24f)
        dialogHeight = ctx.css(262f)

        panel.setWidth(dialogWidth)
        panel.setHeight(dialogHeight)

        val title = UiPresets.centeredLabel(
            ctx,
            TradingText.translate("gui.borealisexpansion.trading.chips.buy.title"),
            dialogWidth,
            ctx.css(16f)
        )
        title.setY(ctx.css(18f))
        panel.add(title)

        val iconSize = ctx.css(44f)
        itemIcon.setX((dialogWidth - iconSize) / 2f)
        itemIcon.setY(ctx.css(48f))
        itemIcon.setWidth(iconSize)
        itemIcon.setHeight(iconSize)
        panel.add(itemIcon)

        nameLabel = createCenteredLabel(ctx.css(13f), ctx.theme.textPrimary, ctx.css(102f))
        detailsLabel = createCenteredLabel(ctx.css(11f), ctx.theme.textMuted, ctx.css(118f))
        statusLabel = createCenteredLabel(ctx.css(15f), ctx.theme.auroraGreen, ctx.css(134f))
        sellerLabel = createCenteredLabel(ctx.css(12f), ctx.theme.textBody, ctx.css(158f))

        panel.add(nameLabel)
        panel.add(detailsLabel)
        panel.add(statusLabel)
        panel.add(sellerLabel)

        // Auto-sizing is turned off and the width is set to the full dialog width, so centre
        // alignment centres the text across the whole dialog and not just around its own width.
        hintLabel = Label("", ctx.css(10f), ctx.theme.textMuted, Label.Align.CENTER).apply {
            setAutoSizing(false)
            setWidth(dialogWidth)
            setY(ctx.css(178f))
        }
        panel.add(hintLabel)

        mockLabel = Label(
            TradingText.translate("gui.borealisexpansion.trading.chips.buy.mock"),
            ctx.css(10f),
            ctx.theme.textMuted,
            Label.Align.CENTER
        ).apply {
            setAutoSizing(false)
            setWidth(dialogWidth)
            setY(ctx.css(192f))
        }
        panel.add(mockLabel)

        val cancelText = TradingText.translate("gui.borealisexpansion.trading.chips.buy.cancel")
        val confirmText = TradingText.translate("gui.borealisexpansion.trading.chips.buy.confirm")
        val contactText = TradingText.translate("gui.borealisexpansion.trading.chips.pm.contact")

        val buttonHeight = ctx.css(30f)
        // Buttons sit on the bottom edge with a 20-unit scaled margin below them; at a scale where
        // css returns its input, y = 262 - 20 - 30 = 212.
        val buttonY = dialogHeight - ctx.css(20f) - buttonHeight

        val buttonGap = ctx.css(12f)
        val minWidthBase = ctx.css(112f)

        // The button width is the widest padded label of the three buttons, but never less than
        // the 112-unit minimum, so the cancel button and the button beside it get the same width.
        val maxLabel = maxOf(
            minWidthBase,
            UiPresets.paddedTextWidth(ctx, cancelText, ctx.css(12f)),
            UiPresets.paddedTextWidth(ctx, confirmText, ctx.css(12f)),
            UiPresets.paddedTextWidth(ctx, contactText, ctx.css(12f))
        )

        // The width is capped so that two buttons and the gap fit inside the dialog with 36 units
        // left over; at unit scale (300 - 36 - 12) / 2 = 126, and labels narrower than 112 give a
        // width of 112, a total of 236 and a start x of 32.
        val maxCanFit = (dialogWidth - ctx.css(36f) - buttonGap) / 2f
        val buttonWidth = min(maxLabel, maxCanFit)
        val totalWidth = (buttonWidth * 2f) + buttonGap
        val buttonStartX = (dialogWidth - totalWidth) / 2f

        val cancelButton = UiPresets.accentButton(ctx, cancelText, ctx.css(12f)) { dismiss() }
        cancelButton.setX(buttonStartX)
        cancelButton.setY(buttonY)
        cancelButton.setWidth(buttonWidth)
        cancelButton.setHeight(buttonHeight)
        panel.add(UiPresets.fitButtonLabel(ctx, cancelButton))

        confirmButton = Button(
            confirmText,
            ctx.css(12f),
            {
                // The listing is read before dismiss() because onHide sets it to null, so reading
                // it afterwards could find nothing; if no listing is set, the dialog still closes
                // but onConfirm is not called.
                val current = trade
                dismiss()
                if (current != null) {
                    onConfirm(current)
                }
            }
        ).apply {
            setX(buttonStartX + buttonWidth + buttonGap)
            setY(buttonY)
            setWidth(buttonWidth)
            setHeight(buttonHeight)
            panel.add(UiPresets.fitButtonLabel(ctx, this))
        }

        contactButton = Button(
            contactText,
            ctx.css(12f),
            {
                val current = trade
                dismiss()
                if (current != null) {
                    openWhisperChat(current.seller)
                }
            }
        ).apply {
            // The contact button takes the same spot as the confirm button; setTrade makes exactly
            // one of them visible.
            setX(buttonStartX + buttonWidth + buttonGap)
            setY(buttonY)
            setWidth(buttonWidth)
            setHeight(buttonHeight)
            panel.add(UiPresets.fitButtonLabel(ctx, this))
        }

        // This tooltip is set once here, so it stays the same for every listing.
        contactButton.setTooltip(getTooltipLines())
    }

    /**
     * Call this each time the dialog opens; show() runs last so the dialog only appears after all
     * of its widgets hold the new listing's data.
     */
    fun setTrade(trade: ChipListing) {
        this.trade = trade

        itemIcon.setStack(trade.stack)
        // mockVisible is only read here, so changing it takes effect the next time a listing is
        // set.
        mockLabel.setVisible(mockVisible)

        nameLabel.setText(trade.title)

        val chip = trade.tradingChips

        val rawDetails = chip.formatDetails()
        // If formatDetails returns null, the label shows an empty string; otherwise the text is
        // cut to fit the dialog width minus the text margin, at the small font size.
        val displayDetails = rawDetails?.let { ChipStyle.truncateText(it, smallTextSize, dialogWidth - textMargin) }

        detailsLabel.setText(displayDetails ?: "")
        detailsLabel.setColor(chip.chipId)
        detailsLabel.setTooltip(chip.tooltipLines())

        itemIcon.setTooltip(trade.tooltipLines)

        val owned = trade.pm

        statusLabel.setText(
            if (owned) {
                TradingText.translate("gui.borealisexpansion.trading.chips.pm.badge")
            } else {
                CurrencyFormat.format(trade.price)
            }
        )
        statusLabel.setColor(if (owned) blueColor else greenColor)
        // For listings that are not pm, the tooltip is reset to an empty list so that an earlier
        // pm listing's tip does not carry over.
        statusLabel.setTooltip(if (owned) getTooltipLines() else emptyList())

        hintLabel.setText(if (owned) TradingText.translate("gui.borealisexpansion.trading.chips.pm.hint") else "")
        hintLabel.setVisible(owned)

        // --- Show either the confirm or the contact button, based on ownership ---
        confirmButton.setVisible(!owned)
        contactButton.setVisible(owned)

        sellerLabel.setText(TradingText.translate("gui.borealisexpansion.trading.seller", trade.seller))
        show()
    }

    /**
     * Clearing the listing here means a button pressed later, without a new setTrade call, acts on
     * nothing.
     */
    override fun onHide() {
        trade = null
    }

    private fun getTooltipLines(): List<String> {
        return ChipTradeKeys.pmTipLines()
    }

    /**
     * Opens GuiChat with a prefilled private message command: `/msg <seller> `.
     */
    private fun openWhisperChat(seller: String) {
        Minecraft.func_71410_x().func_147108_a(GuiChat(WHISPER_PREFIX + seller + " "))
    }

    private fun createCenteredLabel(fontSize: Float, color: Int, y: Float): Label {
        val label = Label(
            "",
            fontSize,
            color,
            Label.Align.CENTER
        )
        label.setAutoSizing(false)
        label.setWidth(dialogWidth)
        label.setY(y)
        return label
    }

    companion object {
        /**
         * Minecraft private message command prefix.
         * This prefix is used when prefilling whisper chat content.
         */
        private const val WHISPER_PREFIX: String = "/msg "
    }
}
