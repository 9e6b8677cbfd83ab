package unnamed

object ListingMatcher
{
    // Compares each quota's rank; an empty snapshot gives false rather than a vacuous match.
    fun allInEntries(snapshot: QuotaSnapshot, ids: Set<Long>): Boolean
    {
        val values = snapshot.quotas.map { it.rank }
        return allIn(values, ids)
    }

    // Matches only when both are non-empty and every value is contained in the IDs.
    fun allIn(values: Collection<Long>, ids: Set<Long>): Boolean =
        values.isNotEmpty() && ids.isNotEmpty() && values.all { it in ids }
}
