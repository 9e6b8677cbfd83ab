package unnamed

import su.selleria.borealisexpansion.shops.ShopIndexService
import su.selleria.borealisexpansion.shops.ShopReportOutcome

/**
 * Hands a forwarded shop report outcome to [ShopIndexService]; a missing outcome is ignored.
 */
internal object ShopReportForwardedCallback : (ShopReportOutcome?, Throwable?) -> Unit {
    override fun invoke(outcome: ShopReportOutcome?, e: Throwable?) {
        // The throwable is never inspected, so a failed forward with no outcome is silently
        // dropped.
        if (outcome == null) {
            return
        }
        ShopIndexService.onForwarded(outcome)
    }
}
