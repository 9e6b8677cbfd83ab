/*
 * Callback whose only effect is resetting TradeClientHandler, identical to the disconnect reset.
 */
package unnamed

internal object TradeClientConnectReset : () -> Unit {
    override fun invoke() {
        TradeClientHandler.reset()
    }
}
