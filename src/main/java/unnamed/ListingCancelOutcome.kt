/*
 * Models a listing cancellation as either completed, with its returned, delivered and claimed
 * amounts, or rejected with a reason; toOutcome reduces either case to a CancelStatus.
 */
package unnamed

sealed class ListingCancelOutcome {
    class Completed(
        val listingId: Long,
        val returned: Long,
        val deliveredNow: Long,
        val claimed: Long,
    ) : ListingCancelOutcome()

    class Rejected(
        val reason: MarketRejection,
    ) : ListingCancelOutcome()

    fun toOutcome(): TradeLimits.CancelStatus =
        when (this) {
            is Completed -> {
                TradeLimits.CancelStatus.CANCELLED
            }

            is Rejected -> {
                TradeLimits.CancelStatus.REJECTED
            }
        }
}
