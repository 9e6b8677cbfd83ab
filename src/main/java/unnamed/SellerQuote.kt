package unnamed

/** What a seller's next listing costs, their balance, whether money moves at all, and how many listings they have open. */
class SellerQuote(
    val nextCommission: Long,
    val balance: Long,
    val moneyAvailable: Boolean,
    val activeListings: Int,
)
