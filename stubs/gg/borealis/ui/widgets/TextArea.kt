// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a multi-line text input.
package gg.borealis.ui.widgets

/** A [TextField] where Enter starts a new line and typing stops at [maxChars] characters. */
class TextArea(fontSize: Float, placeholder: String = "") : TextField(fontSize, placeholder) {
    var maxChars: Int = Int.MAX_VALUE

    override val multiline: Boolean get() = true

    override val maxLength: Int get() = maxChars
}
