package unnamed

internal object BOREALisexpaNSIOnClosure : () -> Unit {
    override fun invoke() {
        TradeClientHandler.reset()
    }
}
