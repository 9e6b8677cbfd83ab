/*
 * Clears the ClientBridge instance, then resets the listing cache; reset() does the same as
 * invoke.
 */
package unnamed

internal object TradingScreenState : () -> Unit {
    override fun invoke() {
        ClientBridge.setInstance(null)
        ClientListingCache.instance.reset()
    }

    fun reset() = invoke()
}
