package unnamed

internal class BorEALiSeXpaNsioNClosure16(
    private val session: SellState,
) : () -> Long {
    override fun invoke(): Long = session.price
}
