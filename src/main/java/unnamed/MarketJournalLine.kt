/*
 * Builds one space-separated journal line ending in a newline: a fixed tag, the formatted
 * timestamp, the op name, world, session, player, amount and balance.
 */
package unnamed

import java.time.Instant
import java.util.UUID

import su.selleria.borealisexpansion.market.inworld.IntentOp
import su.selleria.borealisexpansion.market.money.MoneyJournal

/** Serialises one journal record. */
object MarketJournalLine {
    fun formatLine(
        op: IntentOp, World: UUID, sessionId: UUID,
        Player: UUID?, amount: Long, balance: Long, timestamp: Instant,
    ): String = buildString {
        append("[market-journal/1]").append(' ')
        append(MoneyJournal.TIMESTAMP.format(timestamp)).append(' ')
        append(op.name).append(' ')
        append(World).append(' ')
        append(sessionId).append(' ')
        // A null player is written as "-" so every line keeps the same number of fields.
        append(Player?.toString() ?: "-").append(' ')
        append(amount).append(' ')
        append(balance).append('\n')
    }
}
