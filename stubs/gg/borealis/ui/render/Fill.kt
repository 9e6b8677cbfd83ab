// Stand-in for the Borealis UI toolkit (gg.borealis.ui): how a box is filled.
package gg.borealis.ui.render

/** A solid colour or a vertical gradient (ARGB colours). */
sealed class Fill {
    data class Solid(val color: Int) : Fill()

    data class Gradient(val top: Int, val bottom: Int) : Fill()
}
