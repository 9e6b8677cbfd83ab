/*
 * Click callback that opens the blocks tab's picker with the ITEM target, using the stored context
 * and layout.
 */
package unnamed

import gg.borealis.ui.core.UiContext

class OpenItemPickerAction(private val screen: BlocksTab, private val context: UiContext, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.openPicker(context, layout, BlocksTab.PickTarget.ITEM)
}
