/*
 * Draws small vector status glyphs with UiRenderer and UiVector, each centred on the given point;
 * drawStatusIcon maps a TaskState to a dot, clock, checkmark or cross, scales the glyph from size,
 * and gets stroke widths through context.css, while any other state draws nothing.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiVector

object StatusIcons {
    fun drawDot(x: Float, y: Float, radius: Float, stroke: Float, color: Int) {
        val border = Border(color, stroke)
        // The fill takes the colour with its top byte cleared while the border keeps the full
        // colour; a square of side 2 times radius with that corner radius draws a circle.
        val style = BoxStyle(Fill.Solid(color and 0xFFFFFF), radius, border)
        UiRenderer.roundedRect(x - radius, y - radius, radius * 2, radius * 2, style)
    }

    fun drawClock(x: Float, y: Float, radius: Float, stroke: Float, color: Int) {
        drawDot(x, y, radius, stroke, color)
        // With radius 10 the two hands end at (x, y - 5.5) and (x + 5, y + 3).
        UiVector.stroke(x, y, x, y - radius * 0.55f, stroke, color)
        UiVector.stroke(x, y, x + radius * 0.5f, y + radius * 0.3f, stroke, color)
    }

    fun drawCheckmark(x: Float, y: Float, size: Float, stroke: Float, color: Int) {
        val half = size / 2
        // With size 10 the mark runs from (x - 5, y) to (x - 1, y + 3.5), then to (x + 5, y -
        // 3.5).
        UiVector.stroke(x - half, y, x - half * 0.2f, y + half * 0.7f, stroke, color)
        UiVector.stroke(x - half * 0.2f, y + half * 0.7f, x + half, y - half * 0.7f, stroke, color)
    }

    fun drawStatusIcon(context: UiContext, state: TaskState, x: Float, y: Float, size: Float, color: Int) {
        val stroke = context.css(1.4f)
        when (state) {
            TaskState.NOT_STARTED -> drawDot(x, y, size * 0.42f, stroke, color)
            TaskState.IN_PROGRESS -> drawClock(x, y, size * 0.42f, stroke, color)
            TaskState.DONE -> drawCheckmark(x, y, size * 0.85f, context.css(1.6f), color)
            TaskState.REJECTED -> UiVector.cross(x, y, size * 0.62f, context.css(1.6f), color)
            else -> {}
        }
    }

    fun drawBowtie(x: Float, y: Float, width: Float, height: Float, stroke: Float, color: Int, flip: Boolean) {
        val direction = if (flip) -1f else 1f
        // flip negates the vertical offsets, so the strokes meet at y + height/2 unflipped or at y
        // - height/2 flipped.
        UiVector.stroke(x - width / 2, y - direction * height / 2, x, y + direction * height / 2, stroke, color)
        UiVector.stroke(x, y + direction * height / 2, x + width / 2, y - direction * height / 2, stroke, color)
    }

    fun drawDotGrid(x: Float, y: Float, size: Float, columnSpacing: Float, rowSpacing: Float, color: Int) {
        val style = BoxStyle(Fill.Solid(color), size / 2)
        // Six dots: three rows at y - rowSpacing, y and y + rowSpacing, by two columns half a
        // columnSpacing either side of x.
        for (row in -1..1) {
            for (column in 0..1) {
                UiRenderer.roundedRect(
                    x + (column - 0.5f) * columnSpacing - size / 2,
                    y + row * rowSpacing - size / 2,
                    size,
                    size,
                    style
                )
            }
        }
    }
}
