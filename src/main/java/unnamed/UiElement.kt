/*
 * A titled element drawn into a root box with a Layoutable, where reset does nothing by default.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box

interface UiElement {
    val title: String
    fun reset() {}

    fun draw(ctx: UiContext, root: Box, ui: Layoutable)
}
