/*
 * Sets the session's free flag. A value equal to the current one returns early, so onDone runs
 * only on a real change.
 */
package unnamed

import kotlin.Unit

internal class SetSellFreeAction(
    private val session: SellState,
    private val onDone: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(free: Boolean) {
        if (free == session.free) return
        session.free = free
        session.label = null
        onDone()
    }
}
