package su.selleria.borealisexpansion.market.money

import su.selleria.borealisexpansion.market.inworld.MarketConfig

object MoneyGateways {
    /** The web money settings as the market config gives them now. */
    fun settings(): WebMoneyGateway.Settings = WebMoneyGateway.Settings(
        baseUrl = MarketConfig.moneyApiBaseUrl,
        token = MarketConfig.moneyApiToken,
        serverName = MarketConfig.moneyApiServerName,
        kind = MarketConfig.moneyApiKind,
        spendPath = MarketConfig.moneyApiSpendPath,
        creditPath = MarketConfig.moneyApiCreditPath,
        questId = MarketConfig.moneyApiQuestId,
        authPrefix = MarketConfig.moneyApiAuthPrefix,
        connectTimeoutMs = MarketConfig.moneyApiConnectTimeoutMs,
        readTimeoutMs = MarketConfig.moneyApiReadTimeoutMs,
    )
}
