/*
 * Supplies a failed chip buy outcome rejected as market unavailable.
 */
package unnamed

object UnavailableResultSupplier : () -> ChipBuyOutcome {
    override operator fun invoke(): ChipBuyOutcome = ChipBuyOutcome.Failed(MarketRejection.MARKET_UNAVAILABLE)
}
