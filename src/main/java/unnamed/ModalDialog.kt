/*
 * Full-size translucent overlay that hosts a centered panel and, while visible, claims every mouse
 * and key event so nothing beneath reacts to them. show() makes it visible, and each draw cancels
 * tooltips and recenters the panel through trigger() before drawing children. A left click outside
 * the panel, or Escape that no child consumed, calls dismiss(), which hides the overlay and then
 * runs onHide followed by onDismiss.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.core.UiTooltip
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box

open class ModalDialog(ctx: UiContext, w: Float, h: Float, private val onDismiss: () -> Unit = {}) : Box(), Trigger {

    val panel = Box(ctx.modalStyle())

    init {
        this.width = w
        this.height = h
        style = BoxStyle(Fill.Solid(ctx.theme.nightDeep withAlpha 0.72f))
        visible = false
        tooltipBarrier = true
        panel.setOnClick { }
        add(panel)
    }

    // Resizing does not move the panel; the next draw recenters it, e.g. a 400x300 overlay with a
    // 200x100 panel places it at (100, 100).
    fun sizePanel(ctx: UiContext, w: Float, h: Float): Box = panel.apply { width = w; height = h; style = ctx.modalStyle() }
    fun show() { visible = true }
    protected open fun onHide() = Unit
    // The visible guard makes repeated dismissals run onHide and onDismiss only once per show.
    fun dismiss() { if (visible) { visible = false; onHide(); onDismiss() } }

    override fun trigger() {
        panel.x = (width - panel.width) / 2f
        panel.y = (height - panel.height) / 2f
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        UiTooltip.cancel()
        trigger()
        super.draw(ctx, mouseX, mouseY, partialTicks)
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (!visible) return false
        // The hit test uses panel-relative coordinates; children get clicks only inside the panel,
        // and non-left clicks outside are swallowed without dismissing.
        if (panel.contains(mouseX - panel.x, mouseY - panel.y)) super.mouseClicked(mouseX, mouseY, button)
        else if (button == 0) dismiss()
        return true
    }

    override fun mouseReleased(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (!visible) return false
        super.mouseReleased(mouseX, mouseY, button)
        return true
    }

    override fun mouseDragged(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (!visible) return false
        super.mouseDragged(mouseX, mouseY, button)
        return true
    }

    override fun mouseScrolled(mouseX: Float, mouseY: Float, delta: Float): Boolean {
        if (!visible) return false
        super.mouseScrolled(mouseX, mouseY, delta)
        return true
    }

    override fun keyTyped(typedChar: Char, keyCode: Int): Boolean {
        if (!visible) return false
        // When a child handles the key, Escape does not close the dialog.
        if (super.keyTyped(typedChar, keyCode)) return true
        // key code 1 is Escape
        if (keyCode == 1) dismiss()
        return true
    }

    // Shared by the constructor and sizePanel so both give the panel the same look.
    private companion object Styles {
        fun UiContext.modalStyle() = BoxStyle(
            fill = Fill.Solid(theme.surfaceModal),
            radius = css(theme.radiusModal),
            border = Border(theme.border, css(1f)),
            glow = Glow(theme.auroraBlue withAlpha 0.15f, css(24f)),
        )
    }
}
