package unnamed

object NoopExtractor : Extractor {
    override fun simulateExtract(key: ItemKey2, amount: Long): Long = 0L
    override fun extract(key: ItemKey2, amount: Long): Long = 0L
}
