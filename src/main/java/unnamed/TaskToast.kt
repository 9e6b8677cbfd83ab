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
import net.minecraft.client.gui.toasts.GuiToast
import net.minecraft.client.gui.toasts.IToast
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

/**
 * A small client-only toast shown when a task update arrives: a gradient card with an accent bar and
 * three lines of text, shown for five seconds.
 */
@SideOnly(Side.CLIENT)
class TaskToast private constructor(
    /** Colour of the border, glow, accent bar and heading. */
    private val accent: Int,
    /** Line 1, drawn in the accent colour. */
    private val heading: String,
    /** Line 2, drawn in the primary text colour. */
    private val title: String,
    /** Line 3, drawn in the muted text colour. */
    private val detail: String
) : IToast {

    // Card width fits the widest line plus the text inset and trailing gap, clamped to 156..300.
    private val width: Float =
        (16f + maxOf(
            UiText.width(heading, HEADING_PX),
            maxOf(UiText.width(title, TEXT_PX), UiText.width(detail, TEXT_PX))) + BAR_W)
            .coerceIn(156f, 300f)

    // The card is right-aligned inside the toast area, RIGHT_MARGIN away from its edge.
    private val x: Float = DEFAULT_WIDTH - RIGHT_MARGIN - width
    /**
     * Example: a 156-wide card gives x = 160 - 2 - 156 = 2 and a text column of 156 - 16 - 3 =
     * 137. A 200-wide card gives x = -42, reaching left past the 160-wide area.
     */
    private val textWidth: Float = width - TEXT_OFFSET - BAR_W
    private val textX: Float = x + TEXT_OFFSET
    /**
     * The accent bar sits ICON_OFFSET from the card's left edge, is ICON_W wide and matches the
     * 20-unit text block in height.
     */
    private val barX: Float = x + ICON_OFFSET

    override fun func_193653_a(guiToast: GuiToast, displayTime: Long): IToast.Visibility {
        val dreamTheme = borealisDream
        // Set on every draw, so text is drawn at the current ScaledResolution.
        UiText.setPixelScale(ScaledResolution(guiToast.func_192989_b()).func_78325_e())

        // Card background with an accent-coloured border and glow.
        UiRenderer.roundedRect(
            x, TOP_OFFSET, width, CARD_HEIGHT,
            BoxStyle(
                fill = Fill.Gradient(withAlpha(dreamTheme.nightSky, 0.96f), withAlpha(dreamTheme.nightDeep, 0.96f)),
                cornerRadius = dreamTheme.radiusMicro,
                border = Border(withAlpha(accent, 0.55f), 1f),
                glow = Glow(withAlpha(accent, 0.22f), 2f)
            )
        )

        // Accent bar near the left edge of the card.
        UiRenderer.roundedRect(
            barX, ICON_OFFSET, ICON_W, 20f,
            BoxStyle(fill = Fill.Solid(accent), cornerRadius = 0f)
        )

        // Each line is fitted to the text column width.
        UiText.draw(
            UiStyles.truncateToWidth(heading, HEADING_PX, textWidth),
            textX, HEADING_Y,
            HEADING_PX, accent)
        UiText.draw(
            UiStyles.truncateToWidth(title, TEXT_PX, textWidth),
            textX, TITLE_Y,
            TEXT_PX, dreamTheme.textPrimary)
        UiText.draw(
            UiStyles.truncateToWidth(detail, TEXT_PX, textWidth),
            textX, DETAIL_Y,
            TEXT_PX, dreamTheme.textMuted)

        // The toast is shown on every draw until displayTime reaches DISPLAY_TIME (5000).
        return if (displayTime >= DISPLAY_TIME) IToast.Visibility.HIDE else IToast.Visibility.SHOW
    }

    companion object COMPANION {
        private const val DEFAULT_WIDTH = 160f
        private const val DEFAULT_HEIGHT = 32f
        private const val TOP_OFFSET = 2f
        private const val RIGHT_MARGIN = 2f
        private const val CARD_HEIGHT = 28f

        private const val ACCENT_W = 4f
        private const val ICON_W = 3f
        private const val ICON_OFFSET = 6f
        private const val TEXT_OFFSET = 16f
        private const val BAR_W = 3f

        private const val MIN_WIDTH = 156f
        private const val MAX_WIDTH = 300f
        private const val HEADING_PX = 8f
        private const val TEXT_PX = 7f
        /**
         * The 20-unit block left after the three cap heights is split into two equal gaps.
         * Example: cap heights 6 and 5 give (20 - 6 - 10) / 2 = 2.
         */
        private val LINE_GAP = (20f - UiText.capHeight(HEADING_PX) - 2 * UiText.capHeight(TEXT_PX)) / 2
        private val HEADING_Y = ICON_OFFSET
        private val TITLE_Y = HEADING_Y + UiText.capHeight(HEADING_PX) + LINE_GAP
        private val DETAIL_Y = TITLE_Y + UiText.capHeight(TEXT_PX) + LINE_GAP

        private const val DISPLAY_TIME = 5000L

        @JvmStatic
        fun show(type: EventMessage.EventType, title: String, code: Byte, actor: String) {
            val status = TaskState.fromCode(code)
            val dreamTheme = borealisDream
            // These when expressions have no else branch, so a new EventType will not compile
            // until all three handle it.
            val color = when (type) {
                EventMessage.EventType.CREATED -> dreamTheme.auroraBlue
                EventMessage.EventType.STATUS_CHANGED -> UiStyles.statusColorOf(dreamTheme, status)
            }
            val heading = when (type) {
                EventMessage.EventType.CREATED -> TaskText.translate("gui.borealisexpansion.tasks.toast.created")
                EventMessage.EventType.STATUS_CHANGED -> TaskText.translate("gui.borealisexpansion.tasks.toast.status")
            }
            val detail = when (type) {
                EventMessage.EventType.CREATED -> TaskText.translate("gui.borealisexpansion.tasks.toast.by", actor)
                EventMessage.EventType.STATUS_CHANGED -> TaskText.translate("gui.borealisexpansion.tasks.toast.moved", TaskText.translateStatus(status), actor)
            }
            // Width and layout are fixed when the toast is built here; later changes to the
            // strings would not resize it.
            Minecraft.func_71410_x().func_193033_an().func_192988_a(TaskToast(color, heading, title, detail))
        }
    }
}
