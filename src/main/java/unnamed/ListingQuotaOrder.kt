package unnamed

/**
 * Orders listed quotas by [ListingQuota.sortKey], descending.
 */
class ListingQuotaOrder<T> : Comparator<T> {
    /**
     * Comparing b to a gives descending order. Every element must be a ListingQuota, or the cast
     * throws.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as ListingQuota).sortKey(), (a as ListingQuota).sortKey())
}
