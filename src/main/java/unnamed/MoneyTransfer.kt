/*
 * Moves an amount between two accounts through the web money gateway by debiting the payer, then
 * crediting the payee. A blank credit path declines before anything is sent, and a failed debit is
 * returned unchanged. If the debit succeeds but the credit is not Ok or throws, the result is
 * Ambiguous and an error is logged, with no retry.
 */
package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.money.IntentRef
import su.selleria.borealisexpansion.market.money.MoneyResult
import su.selleria.borealisexpansion.market.money.WebMoneyGateway

private class MoneyTransfer(
    private val gateway: WebMoneyGateway,
    private val intent: IntentRef,
    private val payerId: UUID,
    private val amount: Long,
    private val payeeId: UUID,
) : (WebMoneyGateway.Settings) -> MoneyResult {
    override fun invoke(settings: WebMoneyGateway.Settings): MoneyResult {
        // This is checked first so that the payer is never debited when there is no path to
        // credit.
        if (settings.creditPath.isBlank())
            return Declined(MarketRejection.NO_MONEY).also {
                gateway.log(WebMoneyGateway.Level.WARN,
                    "Market money intent ${intent.intentId}: transfer refused because " +
                    "moneyApiCreditPath is blank. Nothing was sent and no borealics moved.", null)
            }

        val debit = gateway.exchange(
            settings, settings.spendPath, payerId, amount, intent, "transfer.debit"
        )
        if (debit !is Ok)
            return debit

        // An exception from the credit is caught because the debit has already gone through, so
        // the result becomes Ambiguous.
        val credit = try {
            gateway.exchange(
                settings, settings.creditPath, payeeId, amount, intent, "transfer.credit"
            )
        } catch (e: Exception) {
            Ambiguous
        }

        if (credit is Ok)
            return Ok(debit.newBalance)

        gateway.log(WebMoneyGateway.Level.ERROR,
            "Market money intent ${intent.intentId}: $amount borealics were DEBITED from $payerId " +
            "but the credit to $payeeId answered $credit. The payer is charged and the payee may " +
            "not be paid; this is not retried and must be reconciled by hand (backend docs 6.6).", null)
        return Ambiguous
    }
}
