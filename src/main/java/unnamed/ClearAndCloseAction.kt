/*
 * Clears the tab's paired item, then refreshes the layout so the change shows.
 */
package unnamed

internal class ClearAndCloseAction(
    private val tab: BulkTradeTab,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        tab.pairedItem = null
        composition.refresh()
    }
}
