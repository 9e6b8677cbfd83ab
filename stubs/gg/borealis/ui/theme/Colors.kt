// Stand-in for the Borealis UI toolkit (gg.borealis.ui): ARGB colour helpers.
package gg.borealis.ui.theme

import kotlin.math.roundToInt

/** [color] with its alpha set to [alpha] (0..1). */
fun withAlpha(color: Int, alpha: Float): Int =
    ((alpha.coerceIn(0f, 1f) * 255f).roundToInt() shl 24) or (color and 0xFFFFFF)

/** This colour with its alpha set to [alpha] (0..1). */
@JvmName("withAlphaOf")
infix fun Int.withAlpha(alpha: Float): Int = withAlpha(this, alpha)

/** The colour [t] (0..1) of the way from [from] to [to], channel by channel. */
fun lerpColor(from: Int, to: Int, t: Float): Int {
    val k = t.coerceIn(0f, 1f)
    var result = 0
    for (shift in intArrayOf(24, 16, 8, 0)) {
        val a = (from ushr shift) and 0xFF
        val b = (to ushr shift) and 0xFF
        result = result or (((a + (b - a) * k).roundToInt() and 0xFF) shl shift)
    }
    return result
}

/** The colour [t] (0..1) of the way from this one to [to]. */
@JvmName("lerpColorOf")
fun Int.lerpColor(to: Int, t: Float): Int = lerpColor(this, to, t)
