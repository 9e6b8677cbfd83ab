/*
 * Draws a small round help badge with a centered question mark. Its tooltip is built once, at
 * construction, from the event state's help lines for the Moscow time zone, and each line is
 * translated through HalloweenTexts.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import java.time.ZoneId
import kotlin.math.min

class HelpIcon(
    state: HalloweenEventState,
    private val textSize: Float
) : Component() {

    init {
        // The tooltip is set only here, so draw never rebuilds it.
        setTooltip(state.getHelp(MOSCOW_ZONE).map(Companion::formatLine))
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val theme = ctx.theme
        val color = if (hovered) Styles.warningColor(theme) else theme.textMuted
        // Half the shorter side is both the corner radius and the x at which the mark is centered,
        // so a square component draws as a circle.
        val r = min(width, height) / 2f
        UiRenderer.roundedRect(0f, 0f, width, height, BoxStyle(Fill.Solid(theme.surfaceGlass), r, Border(color, ctx.css(1.5f))))
        UiText.drawCentered("?", r, UiText.centerY(height, textSize), textSize, color, false)
    }

    companion object {
        const val DEFAULT_TEXT_SIZE = 18f
        const val LARGE_TEXT_SIZE = 28f

        private val MOSCOW_ZONE: ZoneId = ZoneId.of("Europe/Moscow")

        /**
         * Arguments that are themselves lines are translated first, so nested entries reach the
         * outer key as finished strings.
         */
        private fun formatLine(entry: HalloweenEventState.Line): String =
            HalloweenTexts.translate(entry.key, *entry.args.map { if (it is HalloweenEventState.Line) formatLine(it) else it }.toTypedArray())
    }
}
