package unnamed

sealed class MarketAnswer {
    object Default : MarketAnswer()
}
