package unnamed

internal class ResetCollectAction(private val tab: BulkTradeTab, private val composition: Layoutable) : () -> Unit {
    override fun invoke() {
        if (tab.clock.pendingListing == null) {
            tab.detail = null
            tab.clock.reset()
            tab.mode = TradeMode.COLLECT
            composition.close()
        }
    }
}
