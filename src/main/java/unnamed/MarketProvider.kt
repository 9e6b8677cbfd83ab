package unnamed

object MarketProvider {
    fun current(): Market =
        if (RemoteMarket.isConnected) {
            RemoteMarket.connect()
            RemoteMarket
        } else {
            OfflineMarket()
        }
}
