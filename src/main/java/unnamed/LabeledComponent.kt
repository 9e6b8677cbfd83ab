/*
 * A component with a mutable label that renders into a box with a DragHandler.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box

interface LabeledComponent {
    fun render(ctx: UiContext, box: Box, target: DragHandler)

    var label: String
}
