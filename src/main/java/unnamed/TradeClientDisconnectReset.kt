/*
 * Callback whose only effect is resetting TradeClientHandler, identical to the connect reset.
 */
package unnamed

internal object TradeClientDisconnectReset : () -> Unit {
    override fun invoke() {
        TradeClientHandler.reset()
    }
}
