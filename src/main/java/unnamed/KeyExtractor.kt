package unnamed

internal object KeyExtractor : (TradeEntry) -> ItemKey2 {
    override fun invoke(entry: TradeEntry) = entry.owner
}
