/*
 * An item extractor that never yields anything, reporting zero for both simulated and real
 * extraction.
 */
package unnamed

object NoopExtractor : ItemExtractor {
    override fun simulateExtract(key: ItemKey2, amount: Long): Long = 0L
    override fun extract(key: ItemKey2, amount: Long): Long = 0L
}
