package unnamed

/** Banner of the Log view after a collect: what was collected, what is still waiting, or why it failed. */
class BulkNotice private constructor(
    val status: Status,
    private val key: String,
    val detail: String?,
) {
    enum class Status { DELIVERED, PARTIAL, NOTHING, FAILED }

    fun messageKey(actionSeen: Boolean, mode: ItemSource?): String = key

    companion object {
        /** Notice for a collect that brought in [collected] items while [waiting] are still to come. */
        fun of(collected: Long, waiting: Long): BulkNotice = when {
            collected > 0 && waiting > 0 ->
                BulkNotice(Status.PARTIAL, BulkTradingText.ownCollectPartial, BulkFormatter.formatCount(waiting))
            collected > 0 -> BulkNotice(Status.DELIVERED, BulkTradingText.ownCollectDone, BulkFormatter.formatCount(collected))
            else -> BulkNotice(Status.NOTHING, BulkTradingText.ownCollectNone, null)
        }

        /** Notice for a refused collect; [reason] is the translation key of the refusal. */
        fun ofRefund(reason: String): BulkNotice = BulkNotice(Status.FAILED, reason, null)

        /** A partial notice is dropped once nothing is left to collect. */
        fun isStale(notice: BulkNotice?, inTransit: Int, waiting: Int): Boolean =
            notice != null && notice.status == Status.PARTIAL && waiting <= 0 && inTransit <= 0

        /** Key of the on-the-way line, after our own collect or in general, for where the items go. */
        fun claimsKey(actionSeen: Boolean, mode: ItemSource?): String {
            val base = if (actionSeen) BulkTradingText.ownCollectOnroute else BulkTradingText.ownOnroute
            return when (mode) {
                ItemSource.NETWORK -> base
                ItemSource.INVENTORY -> "$base.inventory"
                else -> "$base.unknown"
            }
        }
    }
}
