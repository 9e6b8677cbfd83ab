package unnamed

import kotlin.Unit

internal class BorEALiSeXpaNsioNClosure2(
    private val session: SellState,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        session.archive()
        onDone()
    }
}
