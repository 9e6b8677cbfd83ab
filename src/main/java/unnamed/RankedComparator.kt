package unnamed

/** Orders by [delegate], breaking ties by each offer's seeded shuffle key. */
class RankedComparator<T>(
    private val delegate: Comparator<T>,
    private val seed: Long,
) : Comparator<T> {
    /**
     * Only ties reach the casts. There, non-MarketOffer values throw ClassCastException.
     */
    override fun compare(a: T, b: T): Int =
        delegate.compare(a, b).takeIf { it != 0 }
            ?: OfferShuffler.mixSeed(seed, a as MarketOffer).compareTo(OfferShuffler.mixSeed(seed, b as MarketOffer))
}
