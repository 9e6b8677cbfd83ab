/*
 * Plain holder of an owner key, an end cursor, a ratio, a total and a count.
 */
package unnamed

class ScaleEntry(
    val owner: ItemKey2,
    val endCursor: ItemKey2,
    val ratio: PayRatio,
    val total: Long,
    val count: Long,
)
