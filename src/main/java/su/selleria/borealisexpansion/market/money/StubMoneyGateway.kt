package su.selleria.borealisexpansion.market.money

import unnamed.MoneyModeResolver

/** Money without the web API: FREE charges nothing, DENY refuses anything that costs borealics. */
class StubMoneyGateway {
    enum class Mode { FREE, DENY }

    companion object {
        fun configuredMode(): Mode = MoneyModeResolver.resolveMoneyMode()
    }
}
