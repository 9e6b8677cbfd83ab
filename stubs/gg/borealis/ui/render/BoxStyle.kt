// Stand-in for the Borealis UI toolkit (gg.borealis.ui): the look of a rounded box.
package gg.borealis.ui.render

/**
 * Fill, corner radius, optional border and glow. The radius may be given as [radius] or
 * [cornerRadius]; [cornerRadius] wins when both are given.
 */
class BoxStyle(
    val fill: Fill,
    radius: Float = 0f,
    val border: Border? = null,
    val glow: Glow? = null,
    cornerRadius: Float = radius,
) {
    val radius: Float = cornerRadius
}
