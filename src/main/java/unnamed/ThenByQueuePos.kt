/*
 * Wraps a comparator and breaks its ties by ascending queuePos. The tiebreak casts both elements
 * to MarketListingRecord.
 */
package unnamed

import java.util.Comparator

import su.selleria.borealisexpansion.market.inworld.MarketListingRecord

class ThenByQueuePos<T>(private val delegate: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val byPrimary = delegate.compare(o1, o2)
        if (byPrimary != 0) return byPrimary

        // then by queue position.
        return compareValues((o1 as MarketListingRecord).queuePos, (o2 as MarketListingRecord).queuePos)
    }
}
