/*
 * Shows a chip-listing toast for five seconds. `show` adds a new instance to the client's toast
 * GUI. The constructor translates the text once and fixes the layout from it. Each draw call
 * paints the background, the ellipsized title and body, and the icon.
 */
package unnamed

import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.Theme
import gg.borealis.ui.theme.borealisDream
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.toasts.GuiToast
import net.minecraft.client.gui.toasts.IToast
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import kotlin.math.max

/**
 * Toast for a chip listing: a title, a body that shows the price when one is given, and an item
 * icon on the left.
 */
@SideOnly(Side.CLIENT)
internal class TradeListedToast(proceeds: Long?) : IToast {

    private val title = TradingText.translate("gui.borealisexpansion.trading.chips.listed.toast.title")
    /**
     * A null proceeds picks the body key without a price. Any other value, zero included, is
     * formatted into the body text.
     */
    private val body = when (proceeds) {
        null -> TradingText.translate("gui.borealisexpansion.trading.chips.listed.toast.body.pm")
        else -> TradingText.translate(
            "gui.borealisexpansion.trading.chips.listed.toast.body",
            CurrencyFormat.tradingText(proceeds),
        )
    }

    // The layout depends only on the text, so it is computed once here.
    private val width = BorealisRender.clampWidth(max(UiText.width(title, TITLE_SIZE), UiText.width(body, BODY_SIZE)))
    private val boxX = BorealisRender.innerWidth(width)
    /**
     * The text starts 28 px in, leaving a column for the icon, and keeps a 3 px right margin.
     */
    private val textWidth = width - 28f - 3f
    private val textX = boxX + 28f
    private val itemY = (boxX + 6f).toInt()

    override fun func_193653_a(toast: GuiToast, elapsed: Long): IToast.Visibility {
        BorealisRender.updatePixelScale()
        BorealisRender.drawBackground(boxX, width)
        val theme: Theme = borealisDream

        UiText.draw(
            UiPresets.ellipsize(title, TITLE_SIZE, textWidth),
            textX,
            titleY,
            TITLE_SIZE,
            theme.auroraGreen,
        )
        UiText.draw(
            UiPresets.ellipsize(body, BODY_SIZE, textWidth),
            textX,
            bodyY,
            BODY_SIZE,
            theme.textPrimary,
        )

        BorealisRender.drawItem(icon, itemY)

        // HIDE, returned once 5000 ms have elapsed, lets the toast GUI remove the toast; SHOW
        // keeps it on screen.
        return if (elapsed >= 5000L) IToast.Visibility.HIDE else IToast.Visibility.SHOW
    }

    companion object {
        private const val TITLE_SIZE = 8f
        private const val BODY_SIZE = 8f

        // Vertically centre the title and body lines, with the gap between them, in the 28 px toast.
        private const val PADDING = 2f
        /**
         * If both cap heights are 6, titleY = 2 + (28 - (6 + 2 + 6)) / 2 = 9 and bodyY = 9 + 6 + 2
         * = 17.
         */
        private val titleY = PADDING +
            (28f - (UiText.capHeight(TITLE_SIZE) + PADDING + UiText.capHeight(BODY_SIZE))) / 2
        private val bodyY = titleY + UiText.capHeight(TITLE_SIZE) + PADDING

        /**
         * If that item id is not registered, the lookup yields null and the icon falls back to the
         * empty stack.
         */
        private val icon: ItemStack = Item.func_111206_d("oneblock:drill_upgrade/cursed")
            ?.let { ItemStack(it, 1) } ?: ItemStack.field_190927_a

        @JvmStatic
        fun show(proceeds: Long?) {
            Minecraft.func_71410_x().func_193033_an().func_192988_a(TradeListedToast(proceeds))
        }
    }
}
