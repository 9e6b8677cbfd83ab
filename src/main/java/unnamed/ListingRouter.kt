/*
 * Sends listings to TradeClientHandler while its window is open, and otherwise to a new
 * ListingStoreImpl.
 */
package unnamed

object ListingRouter {
    fun isEnabled() =
        TradeClientHandler.isWindowOpen() || !ShopNetworkClient.isConnected

    fun listingStore(): TradeStateBase =
        if (TradeClientHandler.isWindowOpen()) TradeClientHandler
        else ListingStoreImpl()
}
