/*
 * Wraps a TextField, caps its text at maxChars characters and mirrors the accepted value in text,
 * calling onChanged only when that value changes. The updating flag makes the field's change
 * callback ignore writes made here, so setText never fires onChanged.
 */
package unnamed

import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.TextField

class TextInputBox(textSize: Float, placeholder: String, private val maxChars: Int, var onChanged: (String) -> Unit = {}) : Box() {

    private val textField = TextField(textSize, placeholder)
    private var updating = false
    var text: String = ""
        private set

    init {
        textField.onChanged = { onTextEdited(it) }
        add(textField)
        layoutField()
    }

    // The field keeps its old size after this box is resized until this runs again.
    fun layoutField() {
        textField.x = 0f; textField.y = 0f
        textField.width = this.width; textField.height = this.height
    }

    fun setText(s: String) {
        val clamped = s.take(maxChars)
        text = clamped
        updating = true
        textField.text = clamped
        updating = false
    }

    fun blur() = textField.blur()

    private fun onTextEdited(s: String) {
        if (updating) return
        val clamped = s.take(maxChars)
        // Writes the truncated text back, e.g. 12 typed characters with maxChars 10 leaves 10.
        if (clamped != s) {
            updating = true
            textField.text = clamped
            updating = false
        }
        if (clamped != text) { text = clamped; onChanged(clamped) }
    }
}
