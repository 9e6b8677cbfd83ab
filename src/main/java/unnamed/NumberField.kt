/*
 * Wraps a text field that fills this box and keeps a nullable Long value in step with its text.
 * Typed text is cleaned by DigitFormatter.formatNumber and parsed by clampLong. setValue and
 * setMax write the text from code. The updating flag stops those writes from going back through
 * the typing path.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.TextField

class NumberField(
    ctx: UiContext,
    initial: Long?,
    max: Long = Long.MAX_VALUE,
    textSize: Float = ctx.css(13f),
    placeholder: String = "",
    private val allowNegative: Boolean = false,
    private val allowEmpty: Boolean = false,
    private val maxDigits: Int = DEFAULT_MAX_DIGITS,
    var onValue: (Long?) -> Unit = {}
) : Box() {
    private val input = TextField(textSize, placeholder)

    // Without allowNegative the floor is 0, so setValue(-5) stores 0.
    private val min = if (allowNegative) Long.MIN_VALUE else 0L
    private var max = max
    private var updating = false

    // A null initial stays null only when allowEmpty is set; otherwise it becomes 0.
    var value: Long? = initial?.coerceIn(min, max) ?: if (allowEmpty) null else 0L
        private set

    init {
        input.text = value?.toString().orEmpty()
        input.onChanged = ::onTextChanged
        add(input)
        layoutField()
    }

    // Copies this box's current size into the input, so call it again after the box is resized.
    fun layoutField() {
        input.x = 0f
        input.y = 0f
        input.width = width
        input.height = height
    }

    fun setValue(value: Long, notify: Boolean = true) {
        val clamped = value.coerceIn(min, max)
        val text = clamped.toString()
        // Skips only when the value and the text both already match; a null value never skips, so
        // setting from empty always writes.
        if (this.value != null && clamped == this.value && input.text == text) return
        this.value = clamped
        updating = true
        input.text = text
        updating = false
        if (notify) onValue(this.value)
    }

    fun setMax(max: Long) {
        // A negative max is raised to 0. A current value above the new max is lowered without
        // calling onValue.
        this.max = max.coerceAtLeast(0L)
        val current = value
        if (current != null && current > this.max) setValue(this.max, false)
    }

    fun clickInput() {
        input.mouseClicked(-1f, -1f, 0)
    }

    private fun onTextChanged(text: String) {
        if (updating) return

        val cleaned = formatText(text)
        if (cleaned != text) {
            updating = true
            input.text = cleaned
            updating = false
        }

        val parsed = parseValue(cleaned)
        // onValue fires only when the parsed result changes, so cleaning that leaves the number
        // unchanged stays silent.
        if (parsed != value) {
            value = parsed
            onValue(value)
        }
    }

    private fun formatText(raw: String): String =
        DigitFormatter.formatNumber(raw, max, allowNegative, maxDigits)

    private fun parseValue(text: String): Long? = DigitFormatter.clampLong(text, max, allowEmpty)

    private companion object {
        const val DEFAULT_MAX_DIGITS = 18
        const val UNSET_TEXT_SIZE = -1f
    }
}
