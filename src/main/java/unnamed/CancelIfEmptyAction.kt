package unnamed

internal class CancelIfEmptyAction(
    private val tab: BulkTradeTab,
    private val listing: Listing,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        if (tab.clock.pendingListing == null) {
            tab.clock.cancelListing(listing.listingId)
            tab.mode = TradeMode.CANCEL
            composition.close()
        }
    }
}
