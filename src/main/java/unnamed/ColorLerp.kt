package unnamed

/**
 * Blends two ARGB colors channel by channel, alpha included; [t] runs from 0 (all [a]) to 1 (all [b]).
 */
fun lerpColor(a: Int, b: Int, t: Float): Int = (lerpChannel(a, b, t, 24) shl 24) or
        (lerpChannel(a, b, t, 16) shl 16) or (lerpChannel(a, b, t, 8) shl 8) or lerpChannel(a, b, t, 0)

private fun lerpChannel(a: Int, b: Int, t: Float, shift: Int): Int
{
    // ushr avoids sign extension, so alpha reads as 0 to 255.
    val ca = (a ushr shift) and 0xFF
    val cb = (b ushr shift) and 0xFF
    // The mask keeps the result to eight bits so it cannot spill into the neighbouring channel.
    return (ca + (cb - ca) * t).toInt() and 0xFF
}
