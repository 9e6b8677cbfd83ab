/*
 * Chooses the stub money gateway mode from the market config. Exactly "DENY" gives DENY, and any
 * other value, including other casing, gives FREE.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketConfig
import su.selleria.borealisexpansion.market.money.StubMoneyGateway

class MoneyModeResolver {
    companion object {
        fun resolveMoneyMode(): StubMoneyGateway.Mode {
            if (MarketConfig.moneyMode == "DENY") {
                return StubMoneyGateway.Mode.DENY
            }
            return StubMoneyGateway.Mode.FREE
        }
    }
}
