/*
 * Sets the tab's bulk mode from a picked index; an out-of-range index or the mode already set
 * changes nothing and skips the refresh.
 */
package unnamed

internal class ModeSelectionListener(
    private val tab: BulkTradeTab,
    private val composition: Layoutable,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val picked = BulkTradeTab.BulkTab.entries.getOrNull(index)
        if (picked != null && picked != tab.tab) {
            tab.tab = picked
            composition.refresh()
        }
    }
}
