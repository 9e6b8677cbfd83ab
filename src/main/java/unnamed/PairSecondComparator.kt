/*
 * Orders pairs ascending by their Int second element; the first element is never compared.
 */
package unnamed

class PairSecondComparator<T> : Comparator<Pair<Any?, Int>> {
    override fun compare(
        firstPair: Pair<Any?, Int>,
        secondPair: Pair<Any?, Int>,
    ): Int = compareValues(firstPair.second, secondPair.second)
}
