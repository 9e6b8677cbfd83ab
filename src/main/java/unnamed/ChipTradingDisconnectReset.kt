/*
 * Callback that clears ChipTradingClient state, the same reset as the connect callback.
 */
package unnamed

internal object ChipTradingDisconnectReset : () -> Unit {

	override fun invoke() {
		ChipTradingClient.resetState()
	}
}
