package unnamed

class ClientListingCache private constructor() {
    private val listings = HashMap<ItemKey2, List<ListingRow>>()

    fun listingsFor(key: ItemKey2): List<ListingRow> = listings[key] ?: emptyList()

    fun reset() = listings.clear()

    fun onPlayerSync(key: ItemKey2, rows: List<ListingRow>) {
        listings[key] = rows
        MarketClient.instance.onChange()
    }

    fun onItemChanged(change: ListingChange) {
        val rows = listingsFor(change.key)
        listings[change.key] = when (change) {
            is ListingChange.Created -> rows.filter { it.listingId != change.listingId } + change.listing
            is ListingChange.Updated -> rows.map {
                if (it.listingId == change.listingId) ListingRow(it.listingId, it.start, it.price, it.end, it.quantity, change.amount, it.createdAt) else it
            }
            is ListingChange.Removed -> rows.filter { it.listingId != change.listingId }
        }
        MarketClient.instance.onChange()
    }

    companion object {
        @JvmStatic
        val instance = ClientListingCache()
    }
}
