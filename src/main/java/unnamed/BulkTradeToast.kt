/*
 * Builds a client-side toast reporting one bulk trade: the sold item's icon, a title, a sold line
 * and a received line. All text is translated and measured once in the constructor. The widest
 * line fixes the width, and the draw callback reuses those values each frame, ellipsizing each
 * line to fit beside the icon. The companion's show call creates the toast.
 */
package unnamed

import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.borealisDream
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.toasts.GuiToast
import net.minecraft.client.gui.toasts.IToast
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import kotlin.math.max

/**
 * Forge strips this class outside the client, so only client-side code may call show.
 */
@SideOnly(Side.CLIENT)
class BulkTradeToast(offer: LogEntry, soldAmount: Long, receivedAmount: Long) : IToast {
    private val icon: ItemStack = ItemStackCodec.toStackOrEmpty(offer.soldKey)
    private val titleText: String = TradingText.translate("gui.borealisexpansion.trading.bulk.log.toast.title")
    /**
     * A non-positive soldAmount falls back to the entry's own count: 0 shows offer.soldCount,
     * while 12 shows 12. The received line below follows the same rule.
     */
    private val soldText: String = TradingText.translate(
        "gui.borealisexpansion.trading.bulk.log.sold",
        BulkFormatter.formatCount(if (soldAmount > 0L) soldAmount else offer.soldCount),
        ItemStackCodec.toStackOrEmpty(offer.soldKey).func_82833_r()
    )
    private val receivedText: String = TradingText.translate(
        "gui.borealisexpansion.trading.bulk.log.received",
        BulkFormatter.formatCount(if (receivedAmount > 0L) receivedAmount else offer.receivedCount),
        ItemStackCodec.toStackOrEmpty(offer.receivedKey).func_82833_r()
    )
    /**
     * The widest of the three lines, each measured at its own size, sets the width before
     * clamping, so one long item name widens the whole toast.
     */
    private val contentWidth: Float = BorealisRender.clampWidth(
        max(
            UiText.width(titleText, TITLE_SIZE),
            max(UiText.width(soldText, BODY_SIZE), UiText.width(receivedText, BODY_SIZE))
        )
    )
    private val anchorX: Float = BorealisRender.innerWidth(contentWidth)
    /**
     * Text gets what is left after the 28-wide icon and the 3-wide gap, and longer lines are cut
     * by ellipsize at draw time.
     */
    private val textMaxWidth = contentWidth - ICON_SIZE - GAP
    private val textX = anchorX + ICON_SIZE
    private val itemY = (anchorX + PADDING).toInt()

    override fun func_193653_a(toast: GuiToast, elapsed: Long): IToast.Visibility {
        BorealisRender.updatePixelScale()
        val theme = borealisDream
        // The background is drawn first so the text and the item drawn after it appear on top.
        BorealisRender.drawBackground(anchorX, contentWidth)

        UiText.draw(
            UiPresets.ellipsize(titleText, TITLE_SIZE, textMaxWidth),
            textX, TITLE_Y, TITLE_SIZE, theme.auroraGreen
        )
        UiText.draw(
            UiPresets.ellipsize(soldText, BODY_SIZE, textMaxWidth),
            textX, BODY_Y, BODY_SIZE, theme.textPrimary
        )
        UiText.draw(
            UiPresets.ellipsize(receivedText, BODY_SIZE, textMaxWidth),
            textX, MUTED_Y, BODY_SIZE, theme.textMuted
        )
        BorealisRender.drawItem(icon, itemY)

        // The toast stays visible until elapsed reaches 5000 and is then hidden.
        return if (elapsed >= 5000L) IToast.Visibility.HIDE else IToast.Visibility.SHOW
    }


    companion object {
        private const val PADDING_SMALL = 4f
        private const val PADDING = 6f
        private const val ICON_SIZE = 28f
        private const val GAP = 3f
        private const val SMALL_GAP = 2f

        private const val TITLE_SIZE = 8f
        private const val BODY_SIZE = 7f

        private const val ICON_SLOT = 28f

        /**
         * The spare room is the slot height minus two small paddings and the three cap heights,
         * split into the two gaps between lines. For example, cap heights of 6 and 5 give (28 - 8
         * - 6 - 10) / 2 = 2.
         */
        private val LINE_SPACING =
            (ICON_SLOT - 2 * PADDING_SMALL - UiText.capHeight(TITLE_SIZE) - 2 * UiText.capHeight(BODY_SIZE)) / 2

        private val TITLE_Y = PADDING
        private val BODY_Y = TITLE_Y + UiText.capHeight(TITLE_SIZE) + LINE_SPACING
        private val MUTED_Y = BODY_Y + UiText.capHeight(BODY_SIZE) + LINE_SPACING

        @JvmStatic
        fun show(offer: LogEntry, soldAmount: Long, receivedAmount: Long) {
            Minecraft.func_71410_x().func_193033_an().func_192988_a(
                BulkTradeToast(
                    offer,
                    soldAmount, receivedAmount
                )
            )
        }
    }

}
