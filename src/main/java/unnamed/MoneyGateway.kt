package unnamed

sealed class MoneyGateway : MarketAnswer() {
    object Default : MoneyGateway()
}
