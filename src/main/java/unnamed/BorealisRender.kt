/*
 * Holds layout constants and client-only drawing helpers for a row-style panel: sizing math, a
 * themed rounded background and an item icon. clampWidth and innerWidth derive sizes from the
 * constants. drawBackground paints a frame of ROW_HEIGHT at TOP_OFFSET, and drawItem places an
 * icon at ICON_Y within that band. Callers pass only x positions and widths, because the vertical
 * placement comes from these constants.
 */
package unnamed

import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.borealisDream
import gg.borealis.ui.theme.withAlpha
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

@SideOnly(Side.CLIENT)
object BorealisRender {
    const val PANEL_WIDTH = 160f
    const val HEADER_HEIGHT = 32f
    const val TOP_OFFSET = 2f

    const val INSET = 2f

    const val BAR_HEIGHT = 28f
    const val SPACING = 4f
    const val EXTRA_SPACING = 6f

    const val ROW_HEIGHT = 28f
    const val ICON_Y = 8

    const val LABEL_OFFSET = 3f
    const val MIN_WIDTH = 156f
    const val MAX_WIDTH = 300f

    const val DEFAULT_DURATION = 5000L

    /**
     * Adds the row height and label offset to a content width, then keeps the sum within 156..300.
     * For example, 100 gives 131, which is raised to 156, and 280 gives 311, which is cut to 300.
     */
    fun clampWidth(width: Float): Float = (ROW_HEIGHT + width + LABEL_OFFSET).coerceIn(MIN_WIDTH, MAX_WIDTH)

    /**
     * Subtracts INSET and the given width from PANEL_WIDTH, so 50 gives 160-2-50=108, and any
     * width above 158 yields a negative result.
     */
    fun innerWidth(width: Float): Float = PANEL_WIDTH - INSET - width

    /**
     * Only x and width vary, since y is always TOP_OFFSET and height is ROW_HEIGHT.
     */
    fun drawBackground(x: Float, width: Float) {
        val theme = borealisDream
        UiRenderer.roundedRect(
            x, TOP_OFFSET, width, ROW_HEIGHT,
            BoxStyle(
                fill = Fill.Gradient(
                    withAlpha(theme.nightSky, 0.96f),
                    withAlpha(theme.nightDeep, 0.96f)
                ),
                radius = theme.radiusMicro,
                border = Border(withAlpha(theme.auroraGreen, 0.55f), 1f),
                glow = Glow(withAlpha(theme.auroraGreen, 0.22f), 2f)
            )
        )
    }

    fun drawItem(stack: ItemStack, x: Int) {
        // Returns before any render state is changed when this check on the stack is true.
        if (stack.func_190926_b()) {
            return
        }

        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
        GlStateManager.func_179091_B()
        RenderHelper.func_74520_c()
        // The y position is fixed at ICON_Y, so only x moves the icon.
        Minecraft.func_71410_x().func_175599_af().func_180450_b(stack, x, ICON_Y)
        RenderHelper.func_74518_a()
        GlStateManager.func_179101_C()
    }

    fun updatePixelScale() {
        // Builds a new ScaledResolution on each call, so the value is read from the current window
        // state rather than a cached one.
        UiText.setPixelScale(ScaledResolution(Minecraft.func_71410_x()).func_78325_e())
    }
}
