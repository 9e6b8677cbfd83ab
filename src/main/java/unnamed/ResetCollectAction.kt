/*
 * When nothing is pending, drops the outcome reader, settles all through the host, records a
 * pending collect and refreshes the layout.
 */
package unnamed

internal class ResetCollectAction(private val tab: BulkTradeTab, private val composition: Layoutable) : () -> Unit {
    override fun invoke() {
        if (tab.host.pendingAction == null) {
            tab.outcomeReader = null
            tab.host.settleAll()
            tab.notePending(MarketOperation.COLLECT)
            composition.refresh()
        }
    }
}
