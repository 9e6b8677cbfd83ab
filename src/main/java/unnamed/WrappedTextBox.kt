/*
 * A fixed-height box of maxLines stacked labels that shows text wrapped to its width. Setting text
 * rewraps it and gives each label one line. Setting color recolors every label.
 */
package unnamed

import gg.borealis.ui.render.UiText
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Label

class WrappedTextBox(
    width: Float,
    size: Float,
    color: Int,
    maxLines: Int,
    align: Label.Align = Label.Align.CENTER,
) : Box() {
    private val fontSize = size
    private val labels: List<Label>

    var text: String = ""
        set(value) {
            field = value
            val wrapped = UiPresets.wrapText(value, fontSize, width, labels.size)
            // Labels beyond the wrapped line count get an empty string, so text from a previous
            // value does not linger.
            labels.forEachIndexed { i, label -> label.text = wrapped.getOrElse(i) { "" } }
        }

    var color: Int = color
        set(value) {
            field = value
            for (label in labels) label.color = value
        }

    init {
        this.width = width
        this.height = UiText.lineHeight(fontSize) * maxLines
        labels = List(maxLines) { i ->
            Label("", fontSize, color, align).apply {
                autoSizing = false
                this@apply.width = width
                y = i * UiText.lineHeight(this.size)
                this@WrappedTextBox.add(this)
            }
        }
    }
}
