/*
 * Click callback that toggles whether a listing is ignored. On success it refreshes the layout; on
 * failure it shows a cap message.
 */
package unnamed

import gg.borealis.ui.widgets.Label

class ToggleIgnoreAction(private val screen: BlocksTab, private val block: Listing, private val layout: Layoutable, private val label: Label) : () -> Unit {
    override fun invoke() {
        if (screen.toggleIgnore(block))
            layout.refresh()
        else {
            // The reported cap is the default ignore set's capacity when that set is full, and
            // otherwise the ignore list's cap.
            val cap = if (IgnoreSet.DEFAULT.isFull()) IgnoreSet.DEFAULT.capacity else IgnoreList.INSTANCE.cap
            label.text = TradingText.translate("gui.borealisexpansion.trading.blocks.ignore.cap", cap)
        }
    }
}
