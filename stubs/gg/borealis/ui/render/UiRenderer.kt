// Stand-in for the Borealis UI toolkit (gg.borealis.ui): draws styled rounded boxes.
package gg.borealis.ui.render

import net.minecraft.client.gui.Gui

object UiRenderer {
    /** Draws a rounded box at ([x], [y]) of size [w] x [h]; glow, then fill, then border. */
    @JvmStatic
    fun roundedRect(x: Float, y: Float, w: Float, h: Float, style: BoxStyle) {
        if (w <= 0f || h <= 0f) return
        val radius = style.radius.coerceIn(0f, minOf(w, h) / 2f)
        style.glow?.let { glow ->
            fillRect(x - glow.radius, y - glow.radius, w + glow.radius * 2f, h + glow.radius * 2f, glow.color)
        }
        when (val fill = style.fill) {
            is Fill.Solid -> fillRect(x + radius, y, w - radius * 2f, h, fill.color)
            is Fill.Gradient -> {
                fillRect(x + radius, y, w - radius * 2f, h / 2f, fill.top)
                fillRect(x + radius, y + h / 2f, w - radius * 2f, h / 2f, fill.bottom)
            }
        }
        style.border?.let { border ->
            fillRect(x, y, w, border.width, border.color)
            fillRect(x, y + h - border.width, w, border.width, border.color)
            fillRect(x, y, border.width, h, border.color)
            fillRect(x + w - border.width, y, border.width, h, border.color)
        }
    }

    private fun fillRect(x: Float, y: Float, w: Float, h: Float, color: Int) {
        if (w <= 0f || h <= 0f || color ushr 24 == 0) return
        Gui.func_73734_a(x.toInt(), y.toInt(), (x + w).toInt(), (y + h).toInt(), color)
    }
}
