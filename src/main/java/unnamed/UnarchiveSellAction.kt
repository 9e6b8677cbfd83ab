package unnamed

import kotlin.Unit

internal class BorEALiSeXpaNsioNClosure13(
    private val session: SellState,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        session.archived = false
        onDone()
    }
}
