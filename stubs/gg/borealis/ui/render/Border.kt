// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a box outline.
package gg.borealis.ui.render

data class Border(val color: Int, val width: Float)
