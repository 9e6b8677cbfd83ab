package unnamed

import gg.borealis.ui.core.Component

/** Elements that can be attached to a component and laid out. */
interface Layoutable {
    val attachedAt: Bounds
    fun relayout()
    fun attach(parent: Component)
    fun preferredWidth(): Float
    fun preferredHeight(): Float
}
