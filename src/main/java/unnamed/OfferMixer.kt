/*
 * Groups market listings by their pair of item keys to build offer lists. bundleOffers drops
 * unavailable listings and exhausted bundles, shuffleOffers reorders whole key groups, and
 * sortBySeed orders bundles through a chain of comparators. The other helpers narrow or reorder
 * bundles by owner or second key, each returning a new list.
 */
package unnamed

import kotlin.random.Random

object OfferMixer {

    /**
     * Groups keep first-seen key order, and exhaustion is judged only on the available listings in
     * each bundle.
     */
    fun bundleOffers(listings: List<ListingQuota>): List<OfferBundle> =
            listings.filter { it.isAvailable() }
                .groupBy { it.firstKey() to it.secondKey() }
                .map { (key, grouped) -> OfferBundle(key.first, key.second, grouped) }
                .filterNot { it.isExhausted() }

    /**
     * Unavailable listings are kept, and listings sharing keys stay adjacent: groups A,A,B may
     * become B,A,A but never A,B,A.
     */
    fun shuffleOffers(listings: List<ListingQuota>, rng: Random = Random.Default): List<ListingQuota> =
            listings.groupBy { it.firstKey() to it.secondKey() }
                .values
                .shuffled(rng)
                .flatten()

    /**
     * Each comparator wraps the one before it, starting from ItemIdComparator; sortedWith calls
     * FinalComparator, the outermost.
     */
    fun sortBySeed(offers: List<OfferBundle>, seed: Long): List<OfferBundle> =
            offers.sortedWith(ItemIdComparator()
                .let { RankedComparator(it, seed) }
                .let { SeedTieComparator(it) }
                .let { OwnerComparator(it) }
                .let { RankComparator(it) }
                .let { FinalComparator(it) })

    // Folds both keys of the bundle into the seed, scrambling after each step.
    private fun mixSeed(seed: Long, offer: OfferBundle): Long {
        var state = seed
        state = state xor offer.owner.itemId.hashCode().toLong()
        state = scrambleSeed(state)
        state = state xor offer.owner.variant().toLong()
        state = scrambleSeed(state)
        state = state xor offer.secondKey().itemId.hashCode().toLong()
        state = scrambleSeed(state)
        state = state xor offer.secondKey().variant().toLong()
        state = scrambleSeed(state)
        return state
    }

    private fun scrambleSeed(seed: Long): Long {
        var state = seed
        state += -7046029254386353131L
        state = (state xor (state ushr 30)) * -4658895280553007687L
        state = (state xor (state ushr 27)) * -7723592293110705685L
        return state xor (state ushr 31)
    }

    fun filterByKind(
        offers: List<OfferBundle>,
        kind: ItemKey2,
    ): List<OfferBundle> =
        offers.filter { it.owner == kind }

    fun filterBySecondKey(
        offers: List<OfferBundle>,
        secondKey: ItemKey2,
    ): List<OfferBundle> =
        offers.filter { it.secondKey() == secondKey }

    fun prioritizeMatching(
        offers: List<OfferBundle>,
        wanted: (ItemKey2, ItemKey2) -> Boolean,
    ): List<OfferBundle> {
        val (matching, rest) = offers.partition { wanted(it.owner, it.secondKey()) }
        // With no match the input list is returned as is; otherwise matches come first, both sides
        // keeping input order.
        return if (matching.isEmpty()) offers else matching + rest
    }

}
