package unnamed

internal class ClearSelectionAction(
    private val tab: BulkTradeTab,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        tab.createGive = null
        tab.createWant = null
        tab.pendingPair = null
        tab.bulkMode = true
        tab.pickActive = false
        composition.close()
    }
}
