// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a one-line text input.
package gg.borealis.ui.widgets

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.withAlpha

/**
 * A text input. A left click on it gives it the keyboard focus, a click elsewhere takes it away.
 * While focused it edits [text] at the cursor (typing, Backspace, Delete, arrows, Home, End) and
 * reports each edit to [onChanged]; setting [text] from code does not.
 */
open class TextField(private val fontSize: Float, private val placeholderText: String = "") : Component() {
    var text: String = ""
        set(value) {
            field = value
            cursor = value.length
        }

    var onChanged: (String) -> Unit = {}

    private var cursor = 0

    protected open val multiline: Boolean get() = false

    protected open val maxLength: Int get() = Int.MAX_VALUE

    /** Drops the keyboard focus. */
    fun blur() {
        releaseFocus(this)
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (button == 0 && contains(mouseX, mouseY)) {
            requestFocus(this)
            cursor = text.length
            return true
        }
        releaseFocus(this)
        return false
    }

    override fun keyTyped(typedChar: Char, keyCode: Int): Boolean {
        if (!hasFocus(this)) return false
        cursor = cursor.coerceIn(0, text.length)
        when (keyCode) {
            KEY_ESCAPE -> blur()
            KEY_BACK -> if (cursor > 0) edit(text.removeRange(cursor - 1, cursor), cursor - 1)
            KEY_DELETE -> if (cursor < text.length) edit(text.removeRange(cursor, cursor + 1), cursor)
            KEY_LEFT -> cursor = maxOf(0, cursor - 1)
            KEY_RIGHT -> cursor = minOf(text.length, cursor + 1)
            KEY_HOME -> cursor = 0
            KEY_END -> cursor = text.length
            KEY_RETURN, KEY_NUMPADENTER -> if (multiline) insert('\n') else blur()
            else -> if (isAllowed(typedChar)) insert(typedChar) else return false
        }
        return true
    }

    private fun insert(c: Char) {
        if (text.length >= maxLength) return
        edit(text.substring(0, cursor) + c + text.substring(cursor), cursor + 1)
    }

    private fun edit(next: String, nextCursor: Int) {
        text = next
        cursor = nextCursor
        onChanged(next)
    }

    private fun isAllowed(c: Char): Boolean = c >= ' ' && c != '\u007f' && c != '\u00a7'

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val theme = ctx.theme
        val focused = hasFocus(this)
        UiRenderer.roundedRect(
            0f, 0f, width, height,
            BoxStyle(
                Fill.Solid(withAlpha(theme.nightDeep, 0.55f)),
                ctx.css(theme.radiusButton),
                Border(withAlpha(theme.auroraBlue, if (focused) 0.6f else 0.2f), ctx.css(1f)),
            ),
        )
        val pad = ctx.css(8f)
        val lines = if (text.isEmpty()) listOf(placeholderText) else text.split('\n')
        val color = if (text.isEmpty()) theme.textMuted else theme.textPrimary
        val lineHeight = UiText.lineHeight(fontSize) * 1.2f
        var y = if (multiline) pad else UiText.centerY(height, fontSize)
        for (line in lines) {
            UiText.draw(line, pad, y, fontSize, color)
            y += lineHeight
        }
        if (focused && System.currentTimeMillis() / 500L % 2L == 0L) {
            val before = text.substring(0, cursor.coerceIn(0, text.length))
            val row = before.count { it == '\n' }
            val column = before.substringAfterLast('\n')
            val cursorX = pad + UiText.width(column, fontSize)
            val cursorY = if (multiline) pad + row * lineHeight else UiText.centerY(height, fontSize)
            UiRenderer.roundedRect(cursorX, cursorY, ctx.css(1f), UiText.capHeight(fontSize), BoxStyle(Fill.Solid(theme.textPrimary)))
        }
    }

    private companion object {
        const val KEY_ESCAPE = 1
        const val KEY_BACK = 14
        const val KEY_RETURN = 28
        const val KEY_NUMPADENTER = 156
        const val KEY_HOME = 199
        const val KEY_LEFT = 203
        const val KEY_RIGHT = 205
        const val KEY_END = 207
        const val KEY_DELETE = 211
    }
}
