package unnamed

import kotlin.comparisons.compareValues

/** Orders scored items by descending score. */
class ScoreComparator<T> : Comparator<OfferSorter.ScoredItem<T>> {
    /**
     * The arguments are swapped to sort descending, and equal scores compare as zero.
     */
    override fun compare(a: OfferSorter.ScoredItem<T>, b: OfferSorter.ScoredItem<T>): Int =
        compareValues(b.score, a.score)
}
