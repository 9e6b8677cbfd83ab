/*
 * Cancels the listing at its rank through the tab's host, records a pending cancel and refreshes
 * the layout.
 */
package unnamed

internal class CancelIfEmptyAction(
    private val tab: BulkTradeTab,
    private val listing: ListingQuota,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        // Does nothing while another host action is still pending.
        if (tab.host.pendingAction == null) {
            tab.host.cancelListing(listing.rank)
            tab.notePending(MarketOperation.CANCEL)
            composition.refresh()
        }
    }
}
