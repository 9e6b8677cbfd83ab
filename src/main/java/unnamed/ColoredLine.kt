/*
 * Pairs a text line with an int color and an annulled flag.
 */
package unnamed

class ColoredLine(
    val text: String,
    val color: Int,
    val isAnnulled: Boolean = false
)
