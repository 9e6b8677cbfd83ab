/*
 * Orders elements by ascending returnSequence. Every element must be a ReturnedItems, or the cast
 * throws.
 */
package unnamed

import gg.borealis.megaserver.api.transfer.ReturnedItems

import java.util.Comparator

class ReturnSequenceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ReturnedItems).returnSequence, (o2 as ReturnedItems).returnSequence)
    }
}
