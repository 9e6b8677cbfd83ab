/*
 * Lets a PairTable's ignore check be passed as a two-key function; both keys go through unchanged
 * and in order.
 */
package unnamed

// Bound reference to PairTable.isIgnored.
internal class PairTableIgnoredPredicate(private val receiver: PairTable) : (ItemKey, ItemKey) -> Boolean {
    override fun invoke(first: ItemKey, participants: ItemKey): Boolean =
        receiver.isIgnored(first, participants)

}
