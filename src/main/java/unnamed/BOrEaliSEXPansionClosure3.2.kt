package unnamed

internal object TradingScreenState : () -> Unit {
    override fun invoke() {
        ClientListingCache.instance.reset()
    }

    fun reset() = invoke()
}
