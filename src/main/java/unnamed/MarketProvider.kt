/*
 * Prefers the remote market, connecting once if needed, else a new offline one.
 */
package unnamed

object MarketProvider {
    fun current(): Market =
        if (RemoteMarket.isConnected || run { RemoteMarket.connect(); RemoteMarket.isConnected }) {
            RemoteMarket
        } else {
            OfflineMarket()
        }
}
