// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a single line of text.
package gg.borealis.ui.widgets

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText

/**
 * A line of [text] at font [size]. While [autoSizing] is on, width and height follow the text;
 * with it off they are set by the caller and the text is placed by the alignment.
 */
class Label(text: String, fontSize: Float, color: Int, alignment: Align = Align.LEFT) : Component() {
    constructor(text: String, textSize: Float, color: Int) : this(text, textSize, color, Align.LEFT)

    enum class Align { LEFT, CENTER, RIGHT }

    val size: Float = fontSize
    private val alignment: Align = alignment

    var autoSizing: Boolean = true
        @JvmName("autoSizingValue") get
        @JvmName("autoSizingValue") set(value) {
            field = value
            measure()
        }

    var text: String = text
        @JvmName("textValue") get
        @JvmName("textValue") set(value) {
            field = value
            measure()
        }

    var color: Int = color
        @JvmName("colorValue") get
        @JvmName("colorValue") set

    init {
        measure()
    }

    fun setText(text: String) {
        this.text = text
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setAutoSizing(autoSizing: Boolean) {
        this.autoSizing = autoSizing
    }

    private fun measure() {
        if (!autoSizing) return
        width = UiText.width(text, size)
        height = UiText.lineHeight(size)
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val textWidth = UiText.width(text, size)
        val x = when (alignment) {
            Align.LEFT -> 0f
            Align.CENTER -> (width - textWidth) / 2f
            Align.RIGHT -> width - textWidth
        }
        UiText.draw(text, x, UiText.centerY(height, size), size, color)
    }
}
