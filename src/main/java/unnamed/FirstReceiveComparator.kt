/*
 * Sorts listing groups by firstReceive, largest first, by comparing the arguments in swapped
 * order.
 */
package unnamed

class FirstReceiveComparator<T> : Comparator<ListingGroups> {
    override fun compare(o1: ListingGroups, o2: ListingGroups): Int {
        return compareValues(o2.firstReceive, o1.firstReceive)
    }
}
