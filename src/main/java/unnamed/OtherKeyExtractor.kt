package unnamed

internal object OtherKeyExtractor : (TradeEntry) -> ItemKey2 {
    override fun invoke(entry: TradeEntry) = entry.receiverKey
}
