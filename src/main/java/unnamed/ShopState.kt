/*
 * Keeps mutable shop data in one place: the current item key, quotas in insertion order, events,
 * records with a position, two time values, and optional balances and flag.
 */
package unnamed

class ShopState {
    var current: ItemKey2? = null
    val quotas = LinkedHashMap<Long, ListingQuota>()
    var entries: List<ListingQuota> = emptyList()
    var professionPrices: List<ProfessionPrice> = emptyList()
    val events = mutableListOf<TradeEvent>()
    var count = 0
    var records: List<ItemEntry> = emptyList()
    var index = 0
    var startTime = 0L
    var lastSeen = 0L
    var balances: Map<ItemKey2, Long>? = null
    var flagged: Boolean? = null

    /**
     * Restores every field to its initial value, clearing the collections in place.
     */
    fun reset() {
        current = null
        quotas.clear()
        entries = emptyList()
        professionPrices = emptyList()
        events.clear()
        count = 0
        records = emptyList()
        index = 0
        startTime = 0L
        lastSeen = 0L
        balances = null
        flagged = null
    }
}
