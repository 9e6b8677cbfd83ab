/*
 * Holds drained entries and chips with a mark, and counts as empty only when both lists are empty.
 */
package unnamed

class DrainBatch @JvmOverloads constructor(
    val entries: List<DrainEntry>,
    val mark: Long,
    val blocked: String?,
    val chips: List<ByteArray> = emptyList(),
) {
    fun isEmpty(): Boolean = entries.isEmpty() && chips.isEmpty()
}
