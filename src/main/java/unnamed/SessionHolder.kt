package unnamed

object SessionHolder {
    private val current = TradeHost()

    fun getCurrent(): TradeHost = current
}
