package unnamed

/**
 * Metadata tag names and key builders for bulk entries.
 */
object BulkKeys {
    const val OWN_TAG = "bulk:own"

    const val LOG_TAG = "bulk:log"

    /**
     * One key per index; for example, index 3 gives "bulk:explore:3".
     */
    fun exploreKey(i: Int) = "bulk:explore:$i"

    /** Key for an item pair and a quantity. */
    fun pairKey(itemKey: ItemKey2?, profileKey: ItemKey2?, quantity: Int): Any =
        listOf("bulk:item", itemKey, profileKey, quantity)

    /**
     * Multiplies kh by a fixed odd 64-bit constant, wrapping on overflow, then adds the hash of
     * eh.
     */
    fun combineHash(kh: Long, eh: Any) = kh * 0x9E3779B97F4A7C15uL.toLong() + eh.hashCode()
}
