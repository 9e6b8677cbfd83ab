/*
 * Starts a fresh draft, drops the order dialog, runs the price and log checks, then refreshes the
 * layout.
 */
package unnamed

internal class ResetAndCloseAction(
    private val tab: BulkTradeTab,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        tab.draft = BulkDraft()
        tab.orderDialog = null
        tab.checkPriceChange()
        tab.requestLogOnce()
        composition.refresh()
    }
}
