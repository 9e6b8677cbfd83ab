// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a styled container of components.
package gg.borealis.ui.widgets

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.UiRenderer

/**
 * Paints its [style], then its children in the order they were added (the last one on top).
 * Events go to the children from the top down until one takes them; a click that no child takes
 * runs [onClick] when it lands on the box, and is then consumed.
 */
open class Box(style: BoxStyle? = null) : Component() {
    private val items = ArrayList<Component>()

    var style: BoxStyle? = style
        @JvmName("styleValue") get
        @JvmName("styleValue") set

    var onClick: (() -> Unit)? = null
        @JvmName("onClickValue") get
        @JvmName("onClickValue") set

    fun setStyle(style: BoxStyle?) {
        this.style = style
    }

    fun setOnClick(onClick: (() -> Unit)?) {
        this.onClick = onClick
    }

    override fun getChildren(): List<Component> = items

    fun add(component: Component) {
        items.add(component)
    }

    fun remove(component: Component) {
        items.remove(component)
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        style?.let { UiRenderer.roundedRect(0f, 0f, width, height, it) }
        drawChildren(ctx, mouseX, mouseY, partialTicks)
    }

    protected fun drawChildren(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        for (child in items.toTypedArray()) {
            drawComponent(child, ctx, 0f, 0f, mouseX, mouseY, partialTicks)
        }
    }

    override fun hitTest(mouseX: Float, mouseY: Float): Component? {
        val hit = super.hitTest(mouseX, mouseY)
        val transparent = style == null && onClick == null && tooltip.isEmpty() && !tooltipBarrier
        return if (hit === this && transparent) null else hit
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (dispatch { it.mouseClicked(mouseX - it.x, mouseY - it.y, button) }) return true
        val action = onClick ?: return false
        if (button != 0 || !contains(mouseX, mouseY)) return false
        action()
        return true
    }

    override fun mouseReleased(mouseX: Float, mouseY: Float, button: Int): Boolean =
        dispatch { it.mouseReleased(mouseX - it.x, mouseY - it.y, button) }

    override fun mouseDragged(mouseX: Float, mouseY: Float, button: Int): Boolean =
        dispatch { it.mouseDragged(mouseX - it.x, mouseY - it.y, button) }

    override fun mouseScrolled(mouseX: Float, mouseY: Float, delta: Float): Boolean =
        dispatch { it.mouseScrolled(mouseX - it.x, mouseY - it.y, delta) }

    override fun keyTyped(typedChar: Char, keyCode: Int): Boolean =
        dispatch { it.keyTyped(typedChar, keyCode) }

    private inline fun dispatch(event: (Component) -> Boolean): Boolean {
        val snapshot = items.toTypedArray()
        for (i in snapshot.indices.reversed()) {
            val child = snapshot[i]
            if (child.visible && event(child)) return true
        }
        return false
    }
}
