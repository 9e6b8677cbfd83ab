/*
 * Models the three outcomes of creating a listing and maps each one to a TradeLimits.CreateStatus.
 */
package unnamed

sealed class ListingCreateResult {
    object Ambiguous : ListingCreateResult()
    class Created(val listingId: Long, val commissionPaid: Long) : ListingCreateResult()
    class Rejected(val value: MarketRejection) : ListingCreateResult()

    /**
     * The when is exhaustive over the sealed subclasses, so a new subclass needs a branch here.
     */
    fun getOutcome(): TradeLimits.CreateStatus = when (this) {
        is Created -> TradeLimits.CreateStatus.CREATED
        is Rejected -> TradeLimits.CreateStatus.REJECTED
        is Ambiguous -> TradeLimits.CreateStatus.AMBIGUOUS
    }
}
