/*
 * Draws a full-size dimmed overlay that holds one styled panel, hidden until show is called. The
 * panel is centred again on every draw, so size changes from buildPanel show up on the next frame.
 * While visible, every input handler returns true, so input never passes to what lies beneath. A
 * left click outside the panel or an Escape key that no child used closes it through hide, which
 * runs onDismiss.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import org.lwjgl.input.Keyboard

open class ModalPanel(
    ctx: UiContext,
    w: Float,
    h: Float,
    private val onDismiss: () -> Unit = {},
) : Box(), Trigger {
    val panel = Box(modalStyle(ctx))

    // Keeps the panel centred inside the overlay.
    override fun trigger() {
        // With an overlay 400 wide and a panel 300 wide, x becomes 50.
        panel.x = (width - panel.width) / 2
        panel.y = (height - panel.height) / 2
    }

    init {
        width = w
        height = h
        setStyle(BoxStyle(fill = Fill.Solid(ctx.theme.nightDeep.withAlpha(0.72f))))
        visible = false
        tooltipBarrier = true

        panel.setOnClick { }
        add(panel)
    }

    // Resizes and restyles the single existing panel and returns it; no new box is made.
    fun buildPanel(ctx: UiContext, panelWidth: Float, panelHeight: Float): Box {
        panel.width = panelWidth
        panel.height = panelHeight
        panel.setStyle(modalStyle(ctx))
        return panel
    }

    fun show() { visible = true }

    fun hide() {
        // Runs onDismiss only when the overlay goes from shown to hidden, so repeated calls do not
        // fire it again.
        if (!visible) return
        visible = false
        onDismiss()
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        trigger()
        super.draw(ctx, mouseX, mouseY, partialTicks)
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (!visible) return false
        // The hit test uses coordinates relative to the panel's origin. Hits go to the children, a
        // left click outside closes the overlay, and other buttons outside are simply used up.
        if (panel.contains(mouseX - panel.x, mouseY - panel.y)) {
            super.mouseClicked(mouseX, mouseY, button)
        } else if (button == 0) {
            hide()
        }
        return true
    }

    override fun mouseReleased(mouseX: Float, mouseY: Float, button: Int): Boolean {
        // Returns true whether or not a child handled the release.
        return if (!visible) false else {super.mouseReleased(mouseX, mouseY, button); true}
    }

    override fun mouseDragged(mouseX: Float, mouseY: Float, button: Int): Boolean {
        return if (!visible) false else {super.mouseDragged(mouseX, mouseY, button); true}
    }

    override fun mouseScrolled(mouseX: Float, mouseY: Float, delta: Float): Boolean {
        return if (!visible) false else {super.mouseScrolled(mouseX, mouseY, delta); true}
    }

    override fun keyTyped(typedChar: Char, keyCode: Int): Boolean {
        if (!visible) return false
        // Children see the key first, so one that uses Escape keeps the overlay open.
        if (super.keyTyped(typedChar, keyCode)) return true
        if (keyCode == Keyboard.KEY_ESCAPE) hide()
        return true
    }

    private companion object {

        fun modalStyle(ctx: UiContext) = BoxStyle(
            fill = Fill.Solid(ctx.theme.surfaceModal),
            radius = ctx.css(ctx.theme.radiusModal),
            border = Border(ctx.theme.border, ctx.css(1f)),
            glow = Glow(ctx.theme.auroraBlue.withAlpha(0.15f), ctx.css(24f))
        )
    }

}
