/*
 * Comparator that puts offers active in the given market ahead of inactive ones.
 */
package unnamed

import java.util.Comparator

import kotlin.comparisons.compareValues

class ActiveFirstComparator<T>(val market: Market) : Comparator<Any?>
{
    override fun compare(a: Any?, b: Any?): Int
    {
        val aActive = (a as MarketOffer).isActiveIn(market)
        val bActive = (b as MarketOffer).isActiveIn(market)
        // Active maps to 0 and inactive to 1, so two offers in the same state compare equal.
        return compareValues(if (aActive) 0 else 1, if (bActive) 0 else 1)
    }
}
