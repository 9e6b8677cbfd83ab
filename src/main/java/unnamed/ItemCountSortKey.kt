/*
 * Sort key that maps an entry's stack to its key index, or to 0 when the stack has no key.
 */
package unnamed

class ItemCountSortKey(private val keyIndex: (ItemKey2) -> Int) : (ItemSearchKey) -> Int {
    override fun invoke(entry: ItemSearchKey) =
        ItemStackCodec.toKey(entry.stack)?.let(keyIndex) ?: 0
}
