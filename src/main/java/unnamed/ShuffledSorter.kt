/*
 * Sorts lists by PredicateComparator over the given names, optionally followed by a second
 * comparator, and offers two holders that keep a random order stable between calls while the same
 * list object keeps being passed.
 */
package unnamed

object ShuffledSorter {
    /**
     * Shuffling before the stable sortedWith leaves items that compare equal in random relative
     * order.
     */
    fun <T> shuffledSort(
        list: List<T>,
        names: FavouriteTraderSet,
        nameOf: (T) -> String,
        comparator: Comparator<T>? = null
    ): List<T> = sortedWithRank(list.shuffled(), names, nameOf, comparator)

    fun <T> sortedWithRank(
        list: List<T>,
        names: FavouriteTraderSet,
        nameOf: (T) -> String,
        comparator: Comparator<T>? = null
    ): List<T> {
        var sorter: Comparator<T> = PredicateComparator(names, nameOf)
        if (comparator != null) {sorter = sorter.then(comparator)}
        return list.sortedWith(sorter)
    }

    fun <T> shuffledSortByKey(
        list: List<T>,
        names: FavouriteTraderSet,
        nameOf: (T) -> String,
        sortKey: (T) -> Comparable<*>
    ): List<T> = shuffledSort(list, names, nameOf, KeySelectorComparator(sortKey))

    class AppendShuffled<T> {
        private var source: List<T>? = null
        private var tail: List<T> = emptyList()

        // Keeps the previous order of items still present (by identity) and appends new ones shuffled.
        fun appendShuffled(list: List<T>): List<T> {
            if (source === list && tail.size == list.size) {return tail}
            // A previous order [b, a] and a new list [a, c, b] keep [b, a] and append c, giving
            // [b, a, c].
            val kept = tail.filter { old -> list.any { it === old } }
            val added = list.filter { item -> kept.none { it === item } }.shuffled()
            source = list
            tail = if (added.isEmpty()) kept else kept + added
            return tail
        }
    }

    class OnChangeShuffle<T> {
        private var source: List<T>? = null
        private var shuffled: List<T> = emptyList()

        fun reshuffleOnChange(list: List<T>): List<T> {
            // Reference comparison: an equal but distinct list is reshuffled, while a list changed
            // in place keeps the old shuffle.
            if (source !== list) {
                source = list
                shuffled = list.shuffled()
            }
            return shuffled
        }
    }
}
