/*
 * Keeps an insertion-ordered, capped set of ignored item-key pairs and reports each change through
 * sink. DEFAULT forwards changes to ShopNetworkClient.setIgnoredPair. replacePairs reloads the set
 * without calling sink.
 */
package unnamed

class IgnoredPairSet(
    initialCap: Int = DEFAULT_CAP,
    private val sink: (CursorPair, Boolean) -> Unit = { _, _ -> }
) {
    private val pairs = LinkedHashSet<CursorPair>()

    var cap: Int = initialCap
        private set

    val size: Int get() = pairs.size
    val isFull: Boolean get() = pairs.size >= cap

    fun contains(a: ItemKey2, b: ItemKey2): Boolean = CursorPair(a, b) in pairs
    // Returns true if the pair is present or added, and false only when the set is full, so a cap
    // of 0 blocks every add.
    fun addPair(a: ItemKey2, b: ItemKey2): Boolean {
        val pair = CursorPair(a, b)
        if (pair in pairs) return true
        if (isFull) return false
        pairs.add(pair)
        sink(pair, true)
        return true
    }
    fun removePair(a: ItemKey2, b: ItemKey2) {
        val pair = CursorPair(a, b)
        if (pairs.remove(pair)) sink(pair, false)
    }
    // Returns true after a removal, otherwise the result of addPair.
    fun togglePair(a: ItemKey2, b: ItemKey2): Boolean { if (contains(a, b)) { removePair(a, b); return true }; return addPair(a, b) }

    // Both the cap and the number of stored pairs are limited to 2000.
    fun replacePairs(items: Collection<CursorPair>, newCap: Int = cap) {
        cap = newCap.coerceIn(0, 2000)
        pairs.clear()
        // The list is trimmed only to 2000, not to cap, so isFull can stay true until removals
        // bring size under cap.
        for (p in items) { if (pairs.size >= 2000) break; pairs.add(p) }
    }
    fun pairSet(): Set<CursorPair> = pairs

    companion object {
        const val DEFAULT_CAP = 250
        @JvmField val DEFAULT = IgnoredPairSet(sink = ShopNetworkClient::setIgnoredPair)
    }
}
