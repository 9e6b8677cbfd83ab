/*
 * Draws a tile entity as a swinging preview inside a UI component. Holder keeps one
 * MultiblockTileEntity bound to the current client world at a fixed position, and draw looks up
 * its renderer every frame, returning early when there is no world or renderer. Rendering happens
 * inside a scissor and a pushed matrix, and the finally block restores lighting, matrix and GL
 * state so a failing render does not leak state into later UI drawing.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiScissor
import kotlin.math.PI
import kotlin.math.sin
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.OpenGlHelper
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher
import net.minecraft.util.math.BlockPos

class TileEntityPreview(
    private val holder: Holder,
) : Component() {

    private companion object {
        const val SIZE_DIVISOR = 7f
        const val Y_FRACTION = 0.8f
        const val Z_OFFSET = 150f
        const val X_TILT = -20f
        const val SWING_AMPLITUDE = 20f
        const val SWING_PERIOD_MS = 10_000.0
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val te = holder.getTile() ?: return
        val renderer = TileEntityRendererDispatcher.field_147556_a.func_147547_b<MultiblockTileEntity>(te)
            ?: return

        // Scale is a seventh of the shorter side; a 140 by 70 component gives 10 per block unit.
        val scale = minOf(width, height) / SIZE_DIVISOR
        // Swings between -20 and +20 degrees around Y on a 10-second sine cycle driven by
        // wall-clock time.
        val angleDegrees =
            SWING_AMPLITUDE * sin(System.currentTimeMillis() * 2 * PI / SWING_PERIOD_MS).toFloat()

        UiScissor.push(ctx.originX, ctx.originY, width, height)
        GlStateManager.func_179094_E()
        try {
            GlStateManager.func_179142_g()
            GlStateManager.func_179109_b(width / 2f, height * Y_FRACTION, Z_OFFSET)
            GlStateManager.func_179152_a(scale, scale, scale)
            // The 180-degree flip around X turns the model upright for the UI's downward Y axis;
            // the tilt then leans it.
            GlStateManager.func_179114_b(180f, 1f, 0f, 0f)
            GlStateManager.func_179114_b(X_TILT, 1f, 0f, 0f)
            GlStateManager.func_179114_b(angleDegrees, 0f, 1f, 0f)
            GlStateManager.func_179126_j()
            GlStateManager.func_179091_B()

            RenderHelper.func_74519_b()
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f)

            // The -0.5 offsets center the one-block model on the swing axis.
            renderer.func_192841_a(te, -0.5, 0.0, -0.5, partialTicks, -1, 1f)
        } finally {
            RenderHelper.func_74518_a()
            GlStateManager.func_179121_F()
            GlStateManager.func_179101_C()
            GlStateManager.func_179138_g(OpenGlHelper.field_77476_b)
            GlStateManager.func_179090_x()
            GlStateManager.func_179138_g(OpenGlHelper.field_77478_a)
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
            GlStateManager.func_179086_m(256)
            UiScissor.pop()
        }
    }

    class Holder {

        private companion object {
            val HIDDEN_POS = BlockPos(30000100, 128, 30000100)
        }

        private val tile = MultiblockTileEntity()

        /**
         * Rebinds the tile whenever the client world changes, moving it to HIDDEN_POS again;
         * returns null when no world is loaded.
         */
        fun getTile(): MultiblockTileEntity? {
            val world = Minecraft.func_71410_x().field_71441_e ?: return null
            if (tile.func_145831_w() != world) {
                tile.func_145834_a(world)
                tile.func_174878_a(HIDDEN_POS)
            }
            return tile
        }

        fun notifyUpdate() {
            // Sends client event id 1 with parameter 0 to the tile; nothing happens without a
            // world.
            getTile()?.func_145842_c(1, 0)
        }
    }
}
