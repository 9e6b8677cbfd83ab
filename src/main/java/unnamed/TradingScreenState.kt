package unnamed

object TradingScreenState {
    fun reset() {
    }
}
