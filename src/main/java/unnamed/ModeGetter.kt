/*
 * Reads the money gateway's configured mode again on each call, without caching it.
 */
package unnamed

import su.selleria.borealisexpansion.market.money.StubMoneyGateway

internal class ModeGetter(
    private val gateway: StubMoneyGateway.Companion,
) : () -> StubMoneyGateway.Mode {
    override fun invoke() = gateway.configuredMode()
}
