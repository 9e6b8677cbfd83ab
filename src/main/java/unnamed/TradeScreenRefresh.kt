/*
 * Callback that refreshes the TradeScreen it was built with, each time invoked.
 */
package unnamed

internal class TradeScreenRefresh(val board: TradeScreen) : () -> Unit {
    override fun invoke() {
        this.board.refresh()
    }
}
