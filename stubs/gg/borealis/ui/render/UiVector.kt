// Stand-in for the Borealis UI toolkit (gg.borealis.ui): vector strokes and glyphs.
package gg.borealis.ui.render

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

object UiVector {
    /** A line from (x1, y1) to (x2, y2) of the given thickness. */
    @JvmStatic
    fun stroke(x1: Float, y1: Float, x2: Float, y2: Float, thickness: Float, color: Int) {
        if (thickness <= 0f || color ushr 24 == 0) return
        val dx = x2 - x1
        val dy = y2 - y1
        val length = kotlin.math.sqrt(dx * dx + dy * dy)
        val steps = maxOf(1, kotlin.math.ceil(length / maxOf(thickness / 2f, 0.5f)).toInt())
        val half = thickness / 2f
        val dot = BoxStyle(Fill.Solid(color))
        for (i in 0..steps) {
            val t = i.toFloat() / steps
            UiRenderer.roundedRect(x1 + dx * t - half, y1 + dy * t - half, thickness, thickness, dot)
        }
    }

    /** An X centred on (cx, cy) whose arms span [size]. */
    @JvmStatic
    fun cross(cx: Float, cy: Float, size: Float, thickness: Float, color: Int) {
        val half = size / 2f
        stroke(cx - half, cy - half, cx + half, cy + half, thickness, color)
        stroke(cx - half, cy + half, cx + half, cy - half, thickness, color)
    }

    /** A five-pointed star centred on (cx, cy) with outer radius [size]; outlined unless [filled]. */
    @JvmStatic
    fun star(cx: Float, cy: Float, size: Float, filled: Boolean, color: Int) {
        val points = FloatArray(20)
        for (i in 0 until 10) {
            val radius = if (i % 2 == 0) size else size * 0.45f
            val angle = -PI / 2 + i * PI / 5
            points[i * 2] = cx + (radius * cos(angle)).toFloat()
            points[i * 2 + 1] = cy + (radius * sin(angle)).toFloat()
        }
        val thickness = if (filled) size * 0.45f else maxOf(1f, size * 0.15f)
        for (i in 0 until 10) {
            val j = (i + 1) % 10
            stroke(points[i * 2], points[i * 2 + 1], points[j * 2], points[j * 2 + 1], thickness, color)
        }
    }

    /** A left-pointing arrow centred on (cx, cy), [w] wide and [h] tall. */
    @JvmStatic
    fun arrowLeft(cx: Float, cy: Float, w: Float, h: Float, thickness: Float, color: Int) {
        val left = cx - w / 2f
        stroke(left, cy, cx + w / 2f, cy, thickness, color)
        stroke(left, cy, left + h / 2f, cy - h / 2f, thickness, color)
        stroke(left, cy, left + h / 2f, cy + h / 2f, thickness, color)
    }
}
