/*
 * Draws simple line icons by stroking straight segments with UiVector, each stroke taking its own
 * thickness and color. Each icon is placed by its center point, except drawBars, which starts at
 * the origin.
 */
package unnamed

import gg.borealis.ui.render.UiVector

object StrokeIcons {
    fun drawCross(x: Float, y: Float, width: Float, height: Float, thickness: Float, color: Int) {
        // The two strokes meet at the bottom center and rise to the two top corners of the box.
        UiVector.stroke(x - width / 2f, y - height / 2f, x, y + height / 2f, thickness, color)
        UiVector.stroke(x, y + height / 2f, x + width / 2f, y - height / 2f, thickness, color)
    }

    fun drawCheck(x: Float, y: Float, size: Float, thickness: Float, color: Int) {
        val half = size / 2f
        // The short stroke runs to a point left of and below center, and the long stroke rises
        // from there to the right edge.
        UiVector.stroke(x - half, y, x - half * 0.2f, y + half * 0.7f, thickness, color)
        UiVector.stroke(x - half * 0.2f, y + half * 0.7f, x + half, y - half * 0.7f, thickness, color)
    }

    fun drawBars(width: Float, height: Float, thickness: Float, color: Int) {
        val mid = height / 2f
        val offset = height / 2f
        UiVector.stroke(0f, mid, width, mid, thickness, color)
        // Since offset equals half the height, the two diagonals start at the top and bottom edges
        // and meet the bar's right end.
        UiVector.stroke(width - offset, mid - offset, width, mid, thickness, color)
        UiVector.stroke(width - offset, mid + offset, width, mid, thickness, color)
    }
}
