/*
 * Tracks at most one block position in two stages and draws a pulsing box around it. markPending
 * fills the pending slot, and at the end of each client tick onClientTick promotes it to the
 * active slot once the player is in that dimension and in range. The same tick handler later drops
 * the marker on timeout or on a change of dimension. The click handlers clear whichever slot holds
 * the clicked position, and onRenderWorldLast draws only the active slot, so nothing is drawn
 * before promotion.
 */
package unnamed

import kotlin.jvm.JvmStatic
import kotlin.math.PI
import kotlin.math.sin
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.RenderGlobal
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraftforge.client.event.RenderWorldLastEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

/**
 * Rendert eine pulsierende Box um einen markierten Block. Ein Marker startet als Pending-Marker
 * und wird aktiv, sobald der Spieler in derselben Dimension und in Reichweite ist.
 *
 * Die Box wird ohne Depth-Test gezeichnet und ist damit auch zwischen Blöcken sichtbar.
 * Invalidiert bei Wechsel des Spielers in eine andere Dimension, bei jedem Rechts- oder
 * Linksklick auf den Block sowie nach [ACTIVE_TIMEOUT_MS].
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "borealisexpansion", value = [Side.CLIENT])
object BlockHighlighter {

    /**
     * Wie lange ein Pending-Marker höchstens darauf wartet, aktiv zu werden.
     */
    private const val PENDING_TIMEOUT_MS = 10_000L
    /**
     * Counted from promotion, not from markPending; once it passes, the active marker is dropped
     * on the next tick.
     */
    private const val ACTIVE_TIMEOUT_MS = 30_000L

    /**
     * Compared with the squared distance, so the check is 16384 against the player's squared
     * distance to the block.
     */
    private const val MAX_DISTANCE = 128.0

    /**
     * Kleine Vergrößerung der Box um den Block.
     */
    private const val INFLATE = 0.003
    private const val PULSE_PERIOD_MS = 1600L
    private const val COLOR_RED = 1.00F
    private const val COLOR_GREEN = 0.16862746F
    private const val COLOR_BLUE = 0.8392157F
    private const val PULSE_STRENGTH = 0.70F
    private const val LINE_WIDTH = 4.0F
    private const val LINE_ALPHA_BASE = 0.65F
    private const val LINE_ALPHA_PULSE = 0.35F
    private const val FILL_ALPHA_BASE = 0.18F
    private const val FILL_ALPHA_PULSE = 0.16F

    /**
     * A null pendingPos means nothing is pending; the dimension and time fields are then ignored.
     */
    private var pendingDimension = 0
    private var pendingPos: BlockPos? = null
    private var pendingTime = 0L

    private var activeDimension = 0
    private var activePos: BlockPos? = null
    private var activeTime = 0L

    /**
     * Merkt sich eine Position als Pending-Marker, sofern das Feature aktiv ist.
     */
    @JvmStatic
    fun markPending(dimension: Int, pos: Long) {
        // With the flag off the call is ignored, and the next tick clears any existing marker.
        if (!BetterTradingFlag.isEnabled()) return
        pendingDimension = dimension
        // Decodes the packed long into a BlockPos and overwrites any earlier pending marker.
        pendingPos = BlockPos.func_177969_a(pos)
        pendingTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun clear() {
        // Dimensions and timestamps stay as they are, because they are only read while the
        // matching position is non-null.
        pendingPos = null
        activePos = null
    }

    @JvmStatic
    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        // Skips every further check when nothing is tracked.
        if (pendingPos == null && activePos == null) return
        if (!BetterTradingFlag.isEnabled()) {
            clear()
            return
        }
        val mc = Minecraft.func_71410_x()
        val player = mc.field_71439_g ?: run {
            clear()
            return
        }
        val currentTime = System.currentTimeMillis()

        // Pending → Active: sobald der Spieler in derselben Dimension und in Reichweite ist,
        // starten wir die Highlight-Phase.
        val pending = pendingPos
        if (pending != null) {
            // A pending marker that is not promoted within 10 s is discarded, even if the player
            // reaches it later.
            if (currentTime - pendingTime > PENDING_TIMEOUT_MS) {
                pendingPos = null
            } else if (player.field_71093_bK == pendingDimension &&
                player.func_174818_b(pending) < MAX_DISTANCE * MAX_DISTANCE
            ) {
                // Promotion replaces any existing active marker and starts its 30 s timer at this
                // tick.
                activeDimension = pendingDimension
                activePos = pending
                activeTime = currentTime
                pendingPos = null
            }
        }

        val active = activePos ?: return
        // Runs in the same tick as promotion, so a marker promoted just now passes both checks
        // immediately.
        if (currentTime - activeTime > ACTIVE_TIMEOUT_MS || player.field_71093_bK != activeDimension) {
            activePos = null
            return
        }
        // A position with negative Y is dropped even after it passes the timeout and dimension
        // checks.
        if (active.func_177956_o() < 0) {
            activePos = null
        }
    }

    /**
     * Räumt sofort auf, sobald der Client selbst mit dem getrackten Block interagiert —
     * per Rechtsklick oder Linksklick.
     */
    @JvmStatic
    @SubscribeEvent
    fun onRightClick(event: PlayerInteractEvent.RightClickBlock) {
        forgetPos(event.pos)
    }

    @JvmStatic
    @SubscribeEvent
    fun onLeftClick(event: PlayerInteractEvent.LeftClickBlock) {
        forgetPos(event.pos)
    }

    private fun forgetPos(pos: BlockPos?) {
        if (pos == null) return
        // Compares only coordinates; the dimension is not checked, so a click on the same
        // coordinates in another dimension also clears the slot.
        if (activePos == pos) activePos = null
        if (pendingPos == pos) pendingPos = null
    }

    @JvmStatic
    @SubscribeEvent
    fun onRenderWorldLast(event: RenderWorldLastEvent) {
        val pos = activePos ?: return
        if (!BetterTradingFlag.isEnabled()) return
        val mc = Minecraft.func_71410_x()
        val viewEntity = mc.func_175606_aa() ?: return
        // Checks the view entity, not the player, so the box is hidden while the view entity is in
        // another dimension.
        if (viewEntity.field_71093_bK != activeDimension) return

        val partialTicks = event.partialTicks.toDouble()
        // Interpolates between the last and current tick position so that the box does not jitter
        // while the camera moves between ticks.
        val camX = viewEntity.field_70142_S + (viewEntity.field_70165_t - viewEntity.field_70142_S) * partialTicks
        val camY = viewEntity.field_70137_T + (viewEntity.field_70163_u - viewEntity.field_70137_T) * partialTicks
        val camZ = viewEntity.field_70136_U + (viewEntity.field_70161_v - viewEntity.field_70136_U) * partialTicks

        // Grows the box by INFLATE on each side and shifts it into coordinates relative to the
        // camera.
        val aabb = AxisAlignedBB(pos).func_186662_g(INFLATE).func_72317_d(-camX, -camY, -camZ)
        val phase = ((System.currentTimeMillis() % PULSE_PERIOD_MS).toDouble()
                / PULSE_PERIOD_MS.toDouble())
        // Maps the sine to 0..1. At 400 ms into a cycle, phase is 0.25 and pulse is 1, which gives
        // lineGreen 0.1686 + 0.8314 × 0.7 ≈ 0.75, fillAlpha 0.34 and lineAlpha 1.0.
        val pulse = (sin(phase * 2.0 * PI).toFloat() + 1F) / 2F
        val lineRed = COLOR_RED + (1F - COLOR_RED) * pulse * PULSE_STRENGTH
        val lineGreen = COLOR_GREEN + (1F - COLOR_GREEN) * pulse * PULSE_STRENGTH
        val lineBlue = COLOR_BLUE + (1F - COLOR_BLUE) * pulse * PULSE_STRENGTH
        val fillAlpha = FILL_ALPHA_BASE + FILL_ALPHA_PULSE * pulse
        val lineAlpha = LINE_ALPHA_BASE + LINE_ALPHA_PULSE * pulse

        GlStateManager.func_179094_E()
        GlStateManager.func_179090_x()
        GlStateManager.func_179147_l()
        GlStateManager.func_187428_a(
            GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
            GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO
        )
        GlStateManager.func_179140_f()
        // With depth testing and depth writes off, the box shows through other blocks and hides
        // nothing behind it.
        GlStateManager.func_179097_i()
        GlStateManager.func_179132_a(false)
        GlStateManager.func_187441_d(LINE_WIDTH)
        // The fill keeps the base colour; only the outline brightens with the pulse.
        RenderGlobal.func_189696_b(aabb, COLOR_RED, COLOR_GREEN, COLOR_BLUE, fillAlpha)
        RenderGlobal.func_189697_a(aabb, lineRed, lineGreen, lineBlue, lineAlpha)
        // Undoes the state changes above in reverse order before the matrix is popped.
        GlStateManager.func_187441_d(1.0F)
        GlStateManager.func_179132_a(true)
        GlStateManager.func_179126_j()
        GlStateManager.func_179145_e()
        GlStateManager.func_179084_k()
        GlStateManager.func_179098_w()
        GlStateManager.func_179121_F()
    }
}
