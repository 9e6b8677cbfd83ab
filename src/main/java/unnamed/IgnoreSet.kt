/*
 * Keeps a capped set of ignored names and reports each real addition or removal to a listener. The
 * shared DEFAULT instance forwards those reports to ShopNetworkClient.setIgnored.
 */
package unnamed

class IgnoreSet(
    val capacity: Int = DEFAULT_CAPACITY,
    private val listener: (item: String, added: Boolean) -> Unit = { _, _ -> },
) {
    companion object {
        const val DEFAULT_CAPACITY = 50

        @JvmField
        val DEFAULT = IgnoreSet(listener = ShopNetworkClient::setIgnored)
    }

    private val ignored = mutableSetOf<String>()

    fun getNames(): Set<String> = ignored
    fun getSize(): Int = ignored.size
    fun isFull(): Boolean = ignored.size >= capacity
    fun contains(item: String): Boolean = item in ignored

    // Returns true without notifying when the item is already present, and returns false when the
    // set is full.
    fun add(item: String): Boolean {
        if (item in ignored) return true
        if (isFull()) return false
        ignored += item
        listener(item, true)
        return true
    }

    fun remove(item: String) {
        if (ignored.remove(item)) {
            listener(item, false)
        }
    }

    // Returns true after a removal, otherwise whatever add returns.
    fun toggle(item: String): Boolean = if (item in ignored) {
        remove(item)
        true
    } else {
        add(item)
    }

    // Iterates over a copy so remove can change the set and notify once per name.
    fun clear() = ignored.toList().forEach(::remove)

    // Bypasses the listener and silently drops entries past capacity.
    fun replaceAll(entries: Collection<String>) {
        ignored.clear()

        for (entry in entries) {
            if (ignored.size >= capacity) {
                break
            }

            ignored += entry
        }
    }
}
