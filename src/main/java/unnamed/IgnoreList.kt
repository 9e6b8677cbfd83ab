/*
 * Keeps an insertion-ordered set of ignored owner names, limited to cap entries. add, remove,
 * toggle and clear report each real change through onChange, but setAll replaces the contents
 * without any callback. The shared INSTANCE forwards changes to ShopNetworkClient.setIgnoredOwner.
 */
package unnamed

class IgnoreList(val cap: Int = DEFAULT_CAP, private val onChange: (owner: String, ignored: Boolean) -> Unit = { _, _ -> }) {

    private val ignored: LinkedHashSet<String> = LinkedHashSet<String>()

    fun getIgnoredOwners(): Set<String> = ignored

    val size: Int
        get() = ignored.size

    val isFull: Boolean
        get() = ignored.size >= cap

    operator fun contains(owner: String): Boolean = ignored.contains(owner)

    // An owner already in the set returns true with no callback. A new owner returns false when
    // the set is full, for example the 51st name at cap 50.
    fun add(owner: String): Boolean {
        if (ignored.contains(owner)) {
            return true
        }
        if (this.isFull) {
            return false
        }
        ignored.add(owner)
        onChange.invoke(owner, true)
        return true
    }

    fun remove(owner: String) {
        if (ignored.remove(owner)) {
            onChange.invoke(owner, false)
        }
    }

    // Also returns true after a removal, so false only means the list was full.
    fun toggle(owner: String): Boolean {
        if (ignored.contains(owner)) {
            remove(owner)
            return true
        }
        return add(owner)
    }

    fun clear() {
        // Iterates a copy so each removal can edit the set safely, and each one fires
        // onChange(owner, false).
        ignored.toList().forEach(::remove)
    }

    // Owners past cap are dropped in iteration order, and duplicates collapse.
    fun setAll(owners: Collection<String>) {
        ignored.clear()
        for (owner in owners) {
            if (ignored.size >= cap) {
                break
            }
            ignored.add(owner)
        }
    }

    companion object DEFAULT {
        const val DEFAULT_CAP: Int = 50
        @JvmField
        val INSTANCE: IgnoreList = IgnoreList(DEFAULT_CAP, ShopNetworkClient::setIgnoredOwner)
    }
}
