// Stand-in for the Borealis UI toolkit (gg.borealis.ui): nested clip rectangles.
package gg.borealis.ui.render

object UiScissor {
    private val stack = ArrayDeque<FloatArray>()

    /** Clips drawing to the absolute rectangle, intersected with the current clip. */
    @JvmStatic
    fun push(x: Float, y: Float, w: Float, h: Float) {
        var left = x
        var top = y
        var right = x + w
        var bottom = y + h
        stack.lastOrNull()?.let { outer ->
            left = maxOf(left, outer[0]); top = maxOf(top, outer[1])
            right = minOf(right, outer[2]); bottom = minOf(bottom, outer[3])
        }
        stack.addLast(floatArrayOf(left, top, maxOf(left, right), maxOf(top, bottom)))
    }

    /** Restores the clip that was current before the matching [push]. */
    @JvmStatic
    fun pop() {
        stack.removeLastOrNull()
    }
}
