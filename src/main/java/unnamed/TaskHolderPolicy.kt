/*
 * Chooses ChipTradingClient as task holder when it can query, and otherwise a new ChipMarket.
 * isAllowed fails only when the shop network is connected but querying is unavailable.
 */
package unnamed

object TaskHolderPolicy {

    // True when q implies p.
    fun implies(p: Boolean, q: Boolean) = p || !q

    fun isAllowed(): Boolean = implies(ChipTradingClient.canQuery(), ShopNetworkClient.isConnected)

    fun selectTaskHolder(): TaskHolder = if (ChipTradingClient.canQuery()) ChipTradingClient else ChipMarket()

}
