package unnamed

/** A set of bulk listings taken at one moment. */
class QuotaSnapshot(val quotas: List<ListingQuota>)
