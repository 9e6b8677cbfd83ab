/*
 * Callback that sets the label to a translated message containing the favourite cap from the
 * layout's bounds.
 */
package unnamed

import gg.borealis.ui.widgets.Label

class FavouriteCapNotice(private val label: Label, private val layout: Layoutable) : () -> Unit {
    override fun invoke() {
        label.text = TradingText.translate("gui.borealisexpansion.trading.favourite.cap", layout.bounds.favouriteCap)
    }
}
