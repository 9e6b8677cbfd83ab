package unnamed

internal object BOREALisexpaNSIOnClosure2 : () -> Unit {
    override fun invoke() {
        TradeClientHandler.reset()
    }
}
