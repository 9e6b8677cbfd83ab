/*
 * Marks the sell session as not archived, then runs onDone.
 */
package unnamed

import kotlin.Unit

internal class UnarchiveSellAction(
    private val session: SellState,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        session.archived = false
        onDone()
    }
}
