package unnamed

internal class ResetAndCloseAction(
    private val tab: BulkTradeTab,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        tab.draft = TradeDraft()
        tab.selection = null
        tab.clearPicks()
        tab.refreshAll()
        composition.close()
    }
}
