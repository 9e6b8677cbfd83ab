package unnamed

import su.selleria.borealisexpansion.market.money.MoneyGateways
import su.selleria.borealisexpansion.market.money.WebMoneyGateway

/** Supplies the web-money settings from the money gateways. */
private class MoneyGatewaySettings(
    private val receiver: MoneyGateways,
) : () -> WebMoneyGateway.Settings {
    /**
     * Calls settings() on every invocation; nothing is cached here.
     */
    override fun invoke(): WebMoneyGateway.Settings = receiver.settings()
}
