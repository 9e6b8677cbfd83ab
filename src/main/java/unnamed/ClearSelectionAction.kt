/*
 * Drops the tab's selected, paired and match items, sets the picked flag, clears the explore
 * request and refreshes the layout.
 */
package unnamed

internal class ClearSelectionAction(
    private val tab: BulkTradeTab,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        tab.selectedItem = null
        tab.pairedItem = null
        tab.matchPair = null
        tab.pickedFlag = true
        tab.exploreRequested = false
        composition.refresh()
    }
}
