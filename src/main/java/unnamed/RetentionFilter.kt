/*
 * Adapts MoneySaga.prunable to a record predicate with one fixed retention window, so it can be
 * passed wherever a function from MoneyIntentRecord to Boolean is expected.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.MoneyIntentRecord
import su.selleria.borealisexpansion.market.money.MoneySaga

/**
 * Predicate telling which money intent records MoneySaga considers prunable.
 */
internal class RetentionFilter(private val retentionMillis: Long) : (MoneyIntentRecord) -> Boolean {

    fun isPrunable(record: MoneyIntentRecord): Boolean =
        MoneySaga.prunable(record.state, record.created, retentionMillis)

    override fun invoke(record: MoneyIntentRecord) = isPrunable(record)
}
