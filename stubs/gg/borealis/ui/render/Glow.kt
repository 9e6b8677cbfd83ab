// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a soft glow around a box.
package gg.borealis.ui.render

data class Glow(val color: Int, val radius: Float)
