/*
 * Holds split entries and raw chip byte arrays, and counts as empty only when both lists are
 * empty.
 */
package unnamed

class Split(val entries: List<SplitEntry>, val chips: List<ByteArray>) {
    fun isEmpty() = entries.isEmpty() && chips.isEmpty()
}
