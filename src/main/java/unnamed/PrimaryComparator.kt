package unnamed

/**
 * Orders by [primary] and breaks ties by the owner's level (nulls first).
 */
class PrimaryComparator<T : Any?>(private val primary: Comparator<EntryBatch>) : Comparator<EntryBatch> {
    override fun compare(lhs: EntryBatch, rhs: EntryBatch): Int {
        val primaryCmp = primary.compare(lhs, rhs)
        if (primaryCmp != 0) return primaryCmp
        // When the primary order ties, owner level decides, and a null level sorts before any
        // value.
        return compareValues(lhs.owner.level, rhs.owner.level)
    }
}
