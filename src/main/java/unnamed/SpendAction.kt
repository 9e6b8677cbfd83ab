/*
 * Spends the given amount for one player through the gateway's exchange, using the spend path from
 * the settings supplied at invoke time.
 */
package unnamed

import java.util.UUID
import su.selleria.borealisexpansion.market.money.IntentRef
import su.selleria.borealisexpansion.market.money.MoneyResult
import su.selleria.borealisexpansion.market.money.WebMoneyGateway

internal class SpendAction(
    private val gateway: WebMoneyGateway,
    private val uuid: UUID,
    private val amount: Long,
    private val ref: IntentRef
) : (WebMoneyGateway.Settings) -> MoneyResult {
    override fun invoke(settings: WebMoneyGateway.Settings): MoneyResult =
        gateway.exchange(settings, settings.spendPath, uuid, amount, ref, "spend")
}
