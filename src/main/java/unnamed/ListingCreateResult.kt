package unnamed

sealed class ListingCreateResult {
    object Ambiguous : ListingCreateResult()
    class Created(val listingId: Long, val commissionPaid: Long) : ListingCreateResult()
    class Rejected(val value: RejectReason) : ListingCreateResult()

    fun getOutcome(): TradeLimits.Outcome = when (this) {
        is Created -> TradeLimits.Outcome.CREATED
        is Rejected -> TradeLimits.Outcome.REJECTED
        is Ambiguous -> TradeLimits.Outcome.AMBIGUOUS
    }
}
