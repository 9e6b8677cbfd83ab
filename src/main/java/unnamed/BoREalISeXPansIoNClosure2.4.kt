package unnamed

internal class BoREalISeXPansIoNClosure2(private val offer: BulkOffer, private val quantityRange: QuantityRange) : () -> Long {
   public fun computeValue(): Long {
      return BulkTradeSummary.computeAmount(offer.count, offer.price, quantityRange.getMaxUnits());
   }

   override fun invoke(): Long {
      return this.computeValue();
   }
}
