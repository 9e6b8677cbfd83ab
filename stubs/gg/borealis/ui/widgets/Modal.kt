// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a full-area overlay with a centred panel.
package gg.borealis.ui.widgets

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.theme.withAlpha

/**
 * Covers its bounds and shows [panel] in the middle while open. Clicks outside the panel and
 * Escape close it; while open it takes every event so nothing beneath reacts.
 */
open class Modal : Box() {
    val panel = Box()

    private val anim = Animated(0f)

    var isOpen: Boolean = false
        private set

    init {
        visible = false
        tooltipBarrier = true
        panel.setOnClick { }
        add(panel)
    }

    fun open() {
        isOpen = true
        visible = true
        anim.animateTo(1f, OPEN_MS, Easing.EASE_OUT_BACK)
    }

    fun close() {
        if (!isOpen) return
        isOpen = false
        anim.animateTo(0f, OPEN_MS, Easing.EASE_IN_OUT)
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        if (!isOpen && !anim.isAnimating) {
            visible = false
            return
        }
        panel.x = (width - panel.width) / 2f
        panel.y = (height - panel.height) / 2f
        style = BoxStyle(Fill.Solid(withAlpha(ctx.theme.nightDeep, 0.72f * anim.value.coerceIn(0f, 1f))))
        super.draw(ctx, mouseX, mouseY, partialTicks)
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (!isOpen) return false
        if (panel.contains(mouseX - panel.x, mouseY - panel.y)) super.mouseClicked(mouseX, mouseY, button)
        else if (button == 0) close()
        return true
    }

    override fun mouseReleased(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (!isOpen) return false
        super.mouseReleased(mouseX, mouseY, button)
        return true
    }

    override fun mouseDragged(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (!isOpen) return false
        super.mouseDragged(mouseX, mouseY, button)
        return true
    }

    override fun mouseScrolled(mouseX: Float, mouseY: Float, delta: Float): Boolean {
        if (!isOpen) return false
        super.mouseScrolled(mouseX, mouseY, delta)
        return true
    }

    override fun keyTyped(typedChar: Char, keyCode: Int): Boolean {
        if (!isOpen) return false
        if (!super.keyTyped(typedChar, keyCode) && keyCode == 1) close()
        return true
    }

    private companion object {
        const val OPEN_MS = 160L
    }
}
