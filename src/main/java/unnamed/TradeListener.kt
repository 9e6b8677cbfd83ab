package unnamed

/** What the shop messages hand the client: a query answer, an explore sample, a page of item totals, a teleport result. */
interface TradeListener {
    fun onTradeUpdate(key: ItemKey2, dirty: Boolean, otherReady: Boolean, outgoing: List<Shop>, incoming: List<Shop>)

    fun setTradeItems(loaded: Boolean, list: List<Shop>)

    fun onPageReceived(pageIndex: Int, pageCount: Int, pages: List<TileSnapshot>)

    fun onTradeResponse(result: WarpResultMessage.Result?, index: Int, timestamp: Long)
}
