package unnamed

import gg.borealis.ui.widgets.Label

class BOrEaLISexpAnsionClosure25(private val screen: ExploreScreen, private val label: Label, private val block: BlockKey, private val layout: Layoutable) : () -> Unit {
    override fun invoke() {
        if (screen.tradeData.isPending)
            label.text = TradingText.translate("gui.borealisexpansion.trading.blocks.pending")
        else {
            screen.tradeData.select(block)
            layout.refresh()
        }
    }
}
