/*
 * Callback that clears ChipTradingClient state whenever it is invoked.
 */
package unnamed

internal object ChipTradingConnectReset : () -> Unit {

	override fun invoke() {
		ChipTradingClient.resetState()
	}
}
