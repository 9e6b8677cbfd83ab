package unnamed

/** Tells whether an order card shows one of the player's own listings. */
internal object OwnOrderMark {
    fun of(order: ListingQuota, ownIds: Set<Long>): Boolean = order.rank in ownIds
}
