/*
 * Archives the sell session, then runs the onDone callback.
 */
package unnamed

import kotlin.Unit

internal class ArchiveSellAction(
    private val session: SellState,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        session.archive()
        onDone()
    }
}
