package unnamed

object ListingRouter {
    fun isEnabled() =
        TradeClientHandler.isPageInRange() || !ShopNetworkClient.isConnected

    fun listingStore(): TradeStateBase =
        if (TradeClientHandler.isPageInRange()) TradeClientHandler
        else ListingStoreImpl()
}
