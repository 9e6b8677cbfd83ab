/*
 * Click callback that requests a teleport to a listing and then refreshes the layout, unless the
 * store is closed.
 */
package unnamed

import gg.borealis.ui.widgets.Label

class TeleportToListingAction(private val screen: BlocksTab, private val label: Label, private val block: Listing, private val layout: Layoutable) : () -> Unit {
    override fun invoke() {
        // While the store is closed, no request is sent and the label shows a pending message
        // instead.
        if (screen.store.isClosed)
            label.text = TradingText.translate("gui.borealisexpansion.trading.blocks.pending")
        else {
            screen.store.requestTeleport(block)
            layout.refresh()
        }
    }
}
