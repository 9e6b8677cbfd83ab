package unnamed

class MarketClient private constructor() {
    var listings: List<ListingRow> = emptyList()
        private set

    fun onListUpdate(entries: List<ListingRow>) {
        listings = entries
    }

    fun clearSession() {
        listings = emptyList()
    }

    companion object {
        @JvmStatic
        val instance = MarketClient()
    }
}
