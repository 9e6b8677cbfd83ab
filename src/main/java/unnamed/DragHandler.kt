/*
 * An interface with no implementation of its own, exposing a TaskBoard listener plus reset,
 * setters, size queries and drag-end hooks.
 */
package unnamed

import gg.borealis.ui.core.Component

interface DragHandler {
    val listener: TaskBoard
    fun reset()
    fun setState(state: ShopOffer)
    fun addChild(child: Component)
    fun setLabel(label: String)
    fun getHintSize(): Float
    fun getTargetY(): Float
    fun onDragEnd()
    fun detach()
}
