/*
 * Shows a toast that announces how many chips were delivered, with a translated title, a body and
 * an item icon. The constructor computes the layout once from the text widths, and each draw call
 * reuses it until five seconds have passed.
 */
package unnamed

import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.borealisDream

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.toasts.GuiToast
import net.minecraft.client.gui.toasts.IToast
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

/**
 * Toast fuer neu zugestellte Chips.
 *
 * `open(...)` ist `@JvmStatic` und zeigt den Toast nur bei einer positiven Anzahl an.
 */
@SideOnly(Side.CLIENT)
class ChipsToast(delivered: Int) : IToast {

    private val title: String = TradingText.translate("gui.borealisexpansion.trading.chips.toast.title")
    private val body: String = TradingText.translate(
        "gui.borealisexpansion.trading.chips.toast.body", delivered.toString()
    )
    private val width: Float
    private val left: Float
    private val textWidth: Float
    private val textX: Float
    private val iconX: Int

    init {
        val contentWidth = Math.max(UiText.width(title, TITLE_SIZE), UiText.width(body, TEXT_SIZE))
        width = BorealisRender.clampWidth(contentWidth)
        left = BorealisRender.innerWidth(width)
        // The text column starts 28 units right of the left edge to leave room for the icon and
        // keeps a 3-unit right margin.
        textWidth = width - 28F - 3F
        textX = left + 28F
        iconX = (left + 6F).toInt()
    }

    override fun func_193653_a(toast: GuiToast, delta: Long): IToast.Visibility {
        BorealisRender.updatePixelScale()
        BorealisRender.drawBackground(left, width)

        val theme = borealisDream
        UiText.draw(UiPresets.ellipsize(title, TITLE_SIZE, textWidth), textX, TITLE_Y, TITLE_SIZE, theme.auroraGreen)
        UiText.draw(UiPresets.ellipsize(body, TEXT_SIZE, textWidth), textX, BODY_Y, TEXT_SIZE, theme.textPrimary)

        BorealisRender.drawItem(ICON, iconX)
        // delta is the time in milliseconds since the toast appeared, so the toast hides after 5
        // s.
        return if (delta >= 5000L) IToast.Visibility.HIDE else IToast.Visibility.SHOW
    }

    companion object {
        private const val TITLE_SIZE = 8F
        private const val TEXT_SIZE = 8F
        private const val PADDING = 2F

        /**
         * Centres both text lines and the 2-unit gap between them in a 28-unit band below the
         * padding. If capHeight returned 6 for both sizes, TITLE_Y would be 2 + (28 − 14) / 2 = 9
         * and BODY_Y would be 17.
         */
        private val TITLE_Y: Float = PADDING + (28F - (UiText.capHeight(TITLE_SIZE) + 2F + UiText.capHeight(TEXT_SIZE))) / 2
        private val BODY_Y: Float = TITLE_Y + UiText.capHeight(TITLE_SIZE) + 2F

        // Icon des Toasts; leerer Stack, falls das Item nicht registriert ist.
        private val ICON: ItemStack =
            Item.func_111206_d("oneblock:drill_upgrade/cursed")?.let { ItemStack(it, 1) }
                ?: ItemStack.field_190927_a

        @JvmStatic
        fun open(delivered: Int) {
            // A count of zero or less shows nothing.
            if (delivered <= 0) return
            Minecraft.func_71410_x().func_193033_an().func_192988_a(ChipsToast(delivered))
        }
    }
}
