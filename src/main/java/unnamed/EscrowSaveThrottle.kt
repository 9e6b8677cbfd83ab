/*
 * File-private supplier that re-reads MarketConfig.escrowSaveThrottleMs on each call, so later
 * config changes are seen.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MarketConfig

private object EscrowSaveThrottle : () -> Long
{
    val throttleMs: Long
        get() = MarketConfig.escrowSaveThrottleMs

    override fun invoke(): Long =
        throttleMs
}
