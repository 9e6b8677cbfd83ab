package unnamed

internal object FailedStatusSupplier : () -> DeliveryStatus.Failed {
    fun create(): DeliveryStatus.Failed = DeliveryStatus.Failed(FailReason.GENERIC)
    override fun invoke(): DeliveryStatus.Failed = create()
}
