/*
 * Builds a new delivery status item marked with the generic market rejection.
 */
package unnamed

internal object FailedStatusSupplier : () -> DeliveryStatus.Item {
    fun create(): DeliveryStatus.Item = DeliveryStatus.Item(MarketRejection.GENERIC)
    override fun invoke(): DeliveryStatus.Item = create()
}
