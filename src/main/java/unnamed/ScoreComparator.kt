package unnamed

import kotlin.comparisons.compareValues

/** Orders scored items by descending score. */
class ScoreComparator<T> : Comparator<OfferSorter.ScoredItem> {
    override fun compare(a: OfferSorter.ScoredItem, b: OfferSorter.ScoredItem): Int =
        compareValues(b.score, a.score)
}
