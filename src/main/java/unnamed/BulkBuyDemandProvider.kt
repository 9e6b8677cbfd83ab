/*
 * Recomputes, on each call, the clamped displayed demand from the host's listed limit and price
 * map and the book's required item.
 */
package unnamed

internal class BulkBuyDemandProvider(private val offer: TradeHost, private val quantityRange: OrderBook) : () -> Long {
   public fun computeValue(): Long {
      return BulkTradeSummary.clampedDisplayedDemand(offer.listedLimit, offer.priceMap, quantityRange.requiredItem);
   }

   override fun invoke(): Long {
      return this.computeValue();
   }
}
