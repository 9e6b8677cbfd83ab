package unnamed

/**
 * Supplies the default [MoneyGateway] instance.
 */
internal object MoneyGatewayProvider : () -> MoneyGateway {
    /**
     * Read on every access, so invoke() returns whatever MoneyGateway.Default currently is.
     */
    val gateway: MoneyGateway
        get() = MoneyGateway.Default

    override fun invoke(): MoneyGateway {
        return gateway
    }
}
