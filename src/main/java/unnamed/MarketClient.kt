package unnamed

class MarketClient private constructor() {
    var listings: List<ListingRow> = emptyList()
        private set

    /** Told when bulk listings arrive or change: the open trade screen's refresh. */
    var onChange: () -> Unit = {}

    fun onListUpdate(entries: List<ListingRow>) {
        listings = entries
        onChange()
    }

    fun clearSession() {
        listings = emptyList()
    }

    companion object {
        @JvmStatic
        val instance = MarketClient()
    }
}
