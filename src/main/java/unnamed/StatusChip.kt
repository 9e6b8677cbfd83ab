package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.withAlpha

internal class StatusChip(
    context: UiContext,
    private val listing: TaskState,
    private val fontSize: Float,
    private val dimmed: Boolean = false,
) : Component() {
    private val label: String = TaskText.translateStatus(listing)
    private val padding = context.css(8f)
    private val iconSize = context.css(9f)
    private val gap = context.css(5f)

    init {
        width = padding * 2 + iconSize + gap + UiText.width(label, fontSize)
        height = context.css(18f)
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val color = UiStyles.statusColor(ctx, listing)
        val fade = if (dimmed) 0.45f else 1f
        UiRenderer.roundedRect(
            0f, 0f, width, height,
            BoxStyle(
                Fill.Solid(color.withAlpha(0.12f * fade)),
                radius = height / 2f,
                border = Border(color.withAlpha(0.35f * fade), ctx.css(1f)),
            ),
        )
        StatusIcons.drawStatusIcon(ctx, listing, padding + iconSize / 2f, height / 2f, iconSize, color.withAlpha(fade))
        UiText.draw(label, padding + iconSize + gap, UiText.centerY(height, fontSize), fontSize, color.withAlpha(fade))
    }
}
