/*
 * Draws a label as muted text, vertically centred at the left edge, followed by a faint divider
 * line. The line is one css unit tall, uses the border colour at 15% alpha, and runs at half
 * height from the text's end plus 8 css of padding to the right edge.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.withAlpha

internal class MutedLabel(ctx: UiContext, private val text: String, private val textSize: Float) : Component() {
    private val textPadding = ctx.css(8.0f)
    protected override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val theme = ctx.theme
        UiText.draw(text, 0.0f, UiText.centerY(height, textSize), textSize, theme.textMuted)
        val lineStart = UiText.width(text, textSize) + textPadding
        val lineWidth = width - lineStart
        // When the text plus padding fills or overflows the width, no line is drawn.
        if (lineWidth > 0.0f) {
            val lineY = height / 2
            UiRenderer.roundedRect(lineStart, lineY, lineWidth, ctx.css(1.0f), BoxStyle(Fill.Solid(withAlpha(theme.border, 0.15f))))
        }
    }

}
