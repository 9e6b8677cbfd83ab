/*
 * Reads the session's price at each call, so callers always see its current value.
 */
package unnamed

internal class SellPriceProvider(
    private val session: SellState,
) : () -> Long {
    override fun invoke(): Long = session.price
}
