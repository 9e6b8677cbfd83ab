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
        if (settings.creditPath.isBlank())
            return MoneyResult.Declined(FailureReason.NO_MONEY).also {
                gateway.log(WebMoneyGateway.Level.WARN,
                    "Market money intent ${intent.intentId}: transfer refused because " +
                    "moneyApiCreditPath is blank. Nothing was sent and no borealics moved.", null)
            }

        val debit = gateway.exchange(
            settings, settings.spendPath, payerId, amount, intent, "transfer.debit"
        )
        if (debit !is MoneyResult.Ok)
            return debit

        val credit = try {
            gateway.exchange(
                settings, settings.creditPath, payeeId, amount, intent, "transfer.credit"
            )
        } catch (e: Exception) {
            MoneyResult.Ambiguous
        }

        if (credit is MoneyResult.Ok)
            return MoneyResult.Ok(debit.balance)

        gateway.log(WebMoneyGateway.Level.ERROR,
            "Market money intent ${intent.intentId}: $amount borealics were DEBITED from $payerId " +
            "but the credit to $payeeId answered $credit. The payer is charged and the payee may " +
            "not be paid; this is not retried and must be reconciled by hand (backend docs 6.6).", null)
        return MoneyResult.Ambiguous
    }
}
