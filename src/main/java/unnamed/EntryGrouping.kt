/*
 * Groups market entries by their group key, taking a fresh iterator over the wrapped source on
 * each call.
 */
package unnamed

class EntryGrouping(private val source: Iterable<MarketEntry>) : Grouping<MarketEntry, String> {

    override fun sourceIterator(): Iterator<MarketEntry> = source.iterator()

    override fun keyOf(element: MarketEntry): String = element.groupKey()
}
