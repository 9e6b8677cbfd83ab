package unnamed

import gg.borealis.ui.widgets.Label

class BOrEaLISexpAnsionClosure5(private val screen: ExploreScreen, private val block: BlockKey, private val layout: Layoutable, private val label: Label) : () -> Unit {
    override fun invoke() {
        if (screen.isIgnoredOf(block))
            layout.refresh()
        else {
            val cap = if (IgnoreList.DEFAULT.isLimited) IgnoreList.DEFAULT.capacity else FavouriteList.INSTANCE.cap
            label.text = TradingText.translate("gui.borealisexpansion.trading.blocks.ignore.cap", cap)
        }
    }
}
