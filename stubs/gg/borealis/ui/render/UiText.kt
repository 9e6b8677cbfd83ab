// Stand-in for the Borealis UI toolkit (gg.borealis.ui): measures and draws text at any size.
package gg.borealis.ui.render

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.renderer.GlStateManager
import kotlin.math.roundToInt

/**
 * Text through the game's font renderer, scaled so that [size] is the line height in GUI pixels.
 * Without a font renderer, widths are measured with the vanilla glyph advance of 6 pixels.
 */
object UiText {
    private const val FONT_HEIGHT = 9f
    private const val CAP_HEIGHT = 7f
    private const val FALLBACK_ADVANCE = 6f

    private var pixelScale = 1

    private fun font(): FontRenderer? = Minecraft.func_71410_x()?.field_71466_p

    /** Width of [text] drawn at [size]. */
    @JvmStatic
    fun width(text: String, size: Float): Float {
        val font = font()
        val raw = font?.func_78256_a(text)?.toFloat() ?: fallbackWidth(text)
        return raw * size / FONT_HEIGHT
    }

    /** Line height of text drawn at [size]. */
    @JvmStatic
    fun lineHeight(size: Float): Float = size

    /** Height of capital letters drawn at [size]. */
    @JvmStatic
    fun capHeight(size: Float): Float = size * CAP_HEIGHT / FONT_HEIGHT

    /** The y that centres a line of [size] in a box of height [boxHeight]. */
    @JvmStatic
    fun centerY(boxHeight: Float, size: Float): Float = (boxHeight - capHeight(size)) / 2f

    /** Device pixels per GUI pixel; text positions are snapped to that grid. */
    @JvmStatic
    fun setPixelScale(scale: Int) {
        pixelScale = scale.coerceAtLeast(1)
    }

    @JvmStatic
    @JvmOverloads
    fun draw(text: String, x: Float, y: Float, size: Float, color: Int, shadow: Boolean = false) {
        val font = font() ?: return
        val scale = size / FONT_HEIGHT
        GlStateManager.func_179094_E()
        GlStateManager.func_179109_b(snap(x), snap(y), 0f)
        GlStateManager.func_179152_a(scale, scale, 1f)
        font.func_175065_a(text, 0f, 0f, color, shadow)
        GlStateManager.func_179121_F()
    }

    @JvmStatic
    @JvmOverloads
    fun drawCentered(text: String, centerX: Float, y: Float, size: Float, color: Int, shadow: Boolean = false) {
        draw(text, centerX - width(text, size) / 2f, y, size, color, shadow)
    }

    private fun snap(v: Float): Float = (v * pixelScale).roundToInt().toFloat() / pixelScale

    private fun fallbackWidth(text: String): Float {
        var count = 0
        var i = 0
        while (i < text.length) {
            if (text[i] == '\u00a7' && i + 1 < text.length) {
                i += 2
                continue
            }
            count++
            i++
        }
        return count * FALLBACK_ADVANCE
    }
}
