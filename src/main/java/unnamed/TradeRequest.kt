package unnamed

/** What a trade-index query asks for besides the item: nothing, any counter item, or one counter item (by its key string). */
sealed class TradeRequest {
    object Empty : TradeRequest()
    object Wildcard : TradeRequest()
    class Specific(val itemId: String) : TradeRequest()
}
