/*
 * Sorts effects by order, highest first, because right is compared before left.
 */
package unnamed

class OrderComparator : Comparator<Effect> {
    override fun compare(left: Effect, right: Effect): Int {
        return compareValues(right.order, left.order)
    }
}
