/*
 * Formats a map entry as one line giving the item key, the expected amount from the pair's first
 * value and the held amount from the second.
 */
package unnamed

private object MismatchDescriber : (Map.Entry<ItemKey2, Pair<Long, Long>>) -> CharSequence {
    private fun describeMismatch(entry: Map.Entry<ItemKey2, Pair<Long, Long>>): CharSequence =
        "${entry.key} expected ${ entry.value.first } but holding ${ entry.value.second }"

    override fun invoke(entry: Map.Entry<ItemKey2, Pair<Long, Long>>): CharSequence {
        return describeMismatch(entry)
    }

}
