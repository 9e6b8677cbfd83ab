/*
 * Orders ListingQuota values by their remaining field, smallest first, via compareValues.
 */
package unnamed

import java.util.Comparator

class LongKeyComparator<T> : Comparator< ListingQuota> {

	override fun compare(left: ListingQuota, right: ListingQuota): Int {
		return compareValues(left.remaining, right.remaining)
	}
}
