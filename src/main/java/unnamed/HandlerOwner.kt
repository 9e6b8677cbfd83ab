package unnamed

interface HandlerOwner {
    fun primary(): TradeOutcome?
    fun clearPrimary()
    fun secondary(): SecondaryHandler?
    fun clearSecondary()
    fun addDisposer(body: () -> Unit): AutoCloseable
}
