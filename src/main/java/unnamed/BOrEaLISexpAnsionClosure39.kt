package unnamed

class BOrEaLISexpAnsionClosure39(private val keyIndex: (ItemKey) -> Int) : (StackEntry) -> Int {
    override fun invoke(entry: StackEntry) =
        ItemStackCodecHelper.toKey(entry.stack)?.let(keyIndex) ?: 0
}
