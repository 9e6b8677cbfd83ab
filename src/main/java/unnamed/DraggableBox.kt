/*
 * A box that lays out its drag-reorder content on every draw, before the box itself draws.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box

internal class DraggableBox(
    private val content: DragReorderLayout
) : Box() {
    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        content.layout(ctx)
        super.draw(ctx, mouseX, mouseY, partialTicks)
    }
}
