/*
 * Immutable key range with start and end, total count, and optional direction, offset and limit
 * that default to forward and zero.
 */
package unnamed

class ItemKeyRange(
    val start:    ItemKey2,
    val startKey: Long,
    val end:      ItemKey2,
    val endKey:   Long,
    val total:    Long,
    val reverse:  Boolean = false,
    val offset:   Long    = 0,
    val limit:    Long    = 0
)
